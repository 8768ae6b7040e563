/*
 * Resumption state for a suspended emit on a MappingFlowCollector. On resume it records the
 * result, flags the label, and calls emit again with itself as the continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingFlowCollector collector;

    public FlowEmitContinuation(MappingFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first so that the value the coroutine was resumed with is kept on this object for
        // the emit call.
        this.result = result;
        // Marks the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object)null, (Continuation)this);
    }
}
