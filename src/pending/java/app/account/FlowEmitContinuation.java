/*
 * A continuation for StateFlowCollector.emit. Each resume records the outcome, flags label and
 * calls emit again with null and itself.
 */
package app.account;

import app.viewmodel.flow.StateFlowCollector;
import gd.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends ContinuationImpl {

    public FlowCollector collector;

    public Result outcome;

    public Object result;
    public final StateFlowCollector stateCollector;
    public int label;

    public FlowEmitContinuation(StateFlowCollector stateCollector2, Continuation completionCont) {
        super(completionCont);
        this.stateCollector = stateCollector2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit this is a resumption. Only result and label are written here;
        // collector and outcome are left alone.
        this.label |= Integer.MIN_VALUE;
        return this.stateCollector.emit(null, this);
    }
}
