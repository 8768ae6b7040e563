/*
 * Single source that, on each subscription, subscribes its upstream with a downstream wrapper
 * chosen by kind, which is fixed at construction.
 */
package rx.operators;

import rx.core.SingleObserver;
import rx.core.SingleSource;

import rx.functions.Function;

import rx.internal.observers.SingleObserverWrapper;

public final class ConditionalSource extends SingleSource {
    public final Object function;
    public final SingleSource source;
    public final int kind;

    public ConditionalSource(SingleSource source, Object function, int kind) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    @Override
    public final void subscribeActual(SingleObserver single) {
        // kind selects the observer that wraps the downstream
        switch (this.kind) {
            // Kinds 0 and 1 pass this operator to a SingleObserverWrapper in modes 1 and 2; any
            // other kind resumes errors through ResumeMainObserver, where function must be a
            // Function or the cast throws.
            case 0:
                this.source.subscribe(new SingleObserverWrapper(this, single, 1));
                return;
            case 1:
                this.source.subscribe(new SingleObserverWrapper(this, single, 2));
                return;
            default:
                this.source.subscribe(new ResumeMainObserver(single, (Function) this.function));
                return;
        }
    }
}
