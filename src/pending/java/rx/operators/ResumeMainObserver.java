/*
 * Relays success straight downstream and, on error, asks nextFunction for a fallback SingleSource
 * and continues with it. It keeps the upstream disposable in itself as an AtomicReference and
 * hands itself downstream as the disposable, so dispose acts on what it holds.
 */
package rx.operators;

import app.camera.lifecycle.Intrinsics;

import app.rx.RxPreconditions;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import rx.core.SingleObserver;
import rx.core.SingleSource;

import rx.disposables.Disposable;

import rx.functions.Function;

import rx.internal.disposables.DisposableHelper;

import rx.internal.observers.SingleObserverWrapper;

public final class ResumeMainObserver extends AtomicReference implements SingleObserver, Disposable {
    public final SingleObserver downstream;
    public final Function nextFunction;

    public ResumeMainObserver(SingleObserver downstream, Function nextFunction) {
        this.downstream = downstream;
        this.nextFunction = nextFunction;
    }

    @Override
    public final void onError(Throwable e) {
        SingleObserver singleObserver = this.downstream;
        SingleSource next;
        try {
            Object result = this.nextFunction.apply(e);
            // A null fallback fails this check inside the try, so it is reported the same way as a
            // throwing function.
            RxPreconditions.requireNonNull(result, "The nextFunction returned a null SingleSource.");
            next = (SingleSource) result;
        } catch (Throwable error) {
            Intrinsics.throwIfFatal(error);
            // The original error and the one raised while finding a fallback reach downstream
            // together in a CompositeException.
            singleObserver.onError(new CompositeException(e, error));
            return;
        }
        next.subscribe(new SingleObserverWrapper(this, singleObserver, 0));
    }

    @Override
    public final void onSuccess(Object t) {
        this.downstream.onSuccess(t);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Downstream's onSubscribe runs only when setOnce accepts the disposable, so a repeated
        // onSubscribe does not notify downstream twice.
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
}
