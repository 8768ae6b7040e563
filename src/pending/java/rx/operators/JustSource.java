/*
 * Single that succeeds with one stored Boolean: each subscriber gets the no-op EmptyDisposable and
 * then the value at once, on the subscribing thread.
 */
package rx.operators;

import rx.core.SingleObserver;
import rx.core.SingleSource;

import rx.internal.disposables.EmptyDisposable;

public final class JustSource extends SingleSource {
    public final Object value;

    public JustSource(Boolean value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(SingleObserver single) {
        single.onSubscribe(EmptyDisposable.INSTANCE);
        single.onSuccess(this.value);
    }
}
