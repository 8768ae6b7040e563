/*
 * Serves as the continuation for MappedFlowCollector.emit. When resumed, it stores the result,
 * sets the top bit of label, and calls emit again with a null value and itself as the
 * continuation.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {
    public final MappedFlowCollector flow;
    public Object result;
    public int label;

    public EmitContinuation3(MappedFlowCollector mappedFlowCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappedFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower state bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
