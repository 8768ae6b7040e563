/*
 * Continuation for TransformingCollector.emit; it keeps the resumed value in result and calls emit
 * again with this object.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector owner;

    public CollectorEmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before re-entry; the null value argument carries nothing, so
        // emit has only this object's state.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
