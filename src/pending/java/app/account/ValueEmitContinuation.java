/*
 * Continuation for StateFlowCollector.emit that records the resumed value and calls emit again
 * with this object.
 */
package app.account;

import app.viewmodel.flow.StateFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateFlowCollector owner;

    public ValueEmitContinuation(StateFlowCollector stateFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = stateFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label before re-entry; the null value argument carries no data.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
