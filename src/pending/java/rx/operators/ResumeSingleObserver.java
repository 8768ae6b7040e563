/*
 * Bridges a Single to a Subscriber through DeferredScalarObserver: errors pass straight to the
 * subscriber, and onSubscribe stores the first valid upstream before announcing itself downstream.
 */
package rx.operators;

import rx.core.SingleObserver;

import rx.disposables.Disposable;

import rx.internal.disposables.DisposableHelper;

import rx.internal.subscriptions.DeferredScalarObserver;

import rx.streams.Subscriber;

public final class ResumeSingleObserver extends DeferredScalarObserver implements SingleObserver {
    public Disposable upstream;

    public ResumeSingleObserver(Subscriber subscriber) {
        super(subscriber);
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public final void cancel() {
        set(4);
        // cancel needs upstream already set by onSubscribe; clearing value drops any held result
        // before upstream is disposed.
        this.value = null;
        this.upstream.dispose();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }
}
