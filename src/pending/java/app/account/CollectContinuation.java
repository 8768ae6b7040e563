/*
 * Holds the resume state for StateFlowCollector.emit and keeps the downstream collector across
 * suspension; resuming stores the result and calls emit again with a null value.
 */
package app.account;

import app.viewmodel.flow.StateFlowCollector;
import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;
import flow.FlowCollector;

public final class CollectContinuation extends ContinuationImpl {

    public FlowCollector downstream;

    public Object result;

    public int state;

    public final StateFlowCollector collector;

    public CollectContinuation(StateFlowCollector collector, Continuation $completion) {
        this.collector = collector;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit, so state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

}
