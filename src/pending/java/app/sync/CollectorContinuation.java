/*
 * Resumption state for a suspended emit on TransformingCollector. When resumed, it records the
 * result, flags itself and calls emit again with itself as the continuation.
 */
package app.sync;

import coroutines.Continuation;
import internal.ContinuationImpl;
import app.account.TransformingCollector;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public CollectorContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as resumed
        this.label |= 0x80000000;
        // The value passed is null; the resumed result is kept in this continuation's result
        // field, where emit can read it.
        return this.collector.emit(null, this);
    }
}
