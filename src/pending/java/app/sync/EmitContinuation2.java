/*
 * Resumption state for a suspended emit on a TransformingCollector. It keeps the resume result and
 * a label, and on resume calls emit again with itself as the continuation, so emit can continue
 * from the saved state.
 */
package app.sync;

import app.account.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public EmitContinuation2(TransformingCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept on this object so that the value delivered on resume is available to the emit call
        // below.
        this.result = result;
        // Marks the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object)null, (Continuation)this);
    }
}
