/*
 * Holds the resume state for StateFlowCollector.emit; on resumption it saves the result and
 * re-enters emit with a null value and itself as the continuation.
 */
package app.account;

import app.viewmodel.flow.StateFlowCollector;
import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class EmitContinuation9 extends ContinuationImpl {

    public Object result;

    public int state;

    public final StateFlowCollector collector;

    public EmitContinuation9(StateFlowCollector collector, Continuation $completion) {
        this.collector = collector;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The state turns negative with its low bits kept, so 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
