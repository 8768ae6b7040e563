/*
 * Resumes a suspended TransformingCollector.emit: invokeSuspend keeps the outcome, marks label,
 * then calls emit with null and this continuation.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationE extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector collector;

    public EmitContinuationE(TransformingCollector collector, Continuation completionCont) {
        super(completionCont);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Without this sign bit, emit would receive the call as a new one instead of a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
