/*
 * Resumes a suspended TransformingCollector.emit call. When resumed, it records the result and
 * calls emit again with itself as the continuation.
 */
package app.sync;

import app.account.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final TransformingCollector collector;
    public Object result;
    public int state;

    public CollectContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed for the emit state machine
        state |= Integer.MIN_VALUE;
        // The value argument is null on this re-entry, and emit receives this continuation as its
        // own.
        return collector.emit(null, this);
    }
}
