/*
 * Continuation for StateFlowCollector.emit; it keeps the resumed value in result and calls emit
 * again with this object.
 */
package app.account;

import app.viewmodel.flow.StateFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateFlowCollector owner;

    public StateEmitContinuation(StateFlowCollector stateFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = stateFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entry; the null value argument means emit works from saved
        // state alone.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
