/*
 * Continuation for StateFlowCollector.emit: when resumed, it stores the result, sets the top bit
 * of label and calls flow.emit(null, this) again, so emit can continue from the state kept in this
 * object.
 */
package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.viewmodel.flow.StateFlowCollector;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateFlowCollector flow;

    public FlowContinuation(StateFlowCollector flow, Continuation continuation) {
        this.flow = flow;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the highest bit and keeps the low bits, so label 1 becomes Integer.MIN_VALUE +
        // 1.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
