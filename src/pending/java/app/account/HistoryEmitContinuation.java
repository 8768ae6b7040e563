/*
 * Stores the collector, the resume value and the step label so that a paused emit can continue.
 * invokeSuspend sets label's sign bit and calls emit(null, this), returning what that call
 * returns.
 */
package app.account;

import app.viewmodel.flow.StateFlowCollector;

// Continuation state for StateFlowCollector.emit.
public final class HistoryEmitContinuation extends hg.c_2 {
    public Object result;
    public int label;
    public final StateFlowCollector collector;

    public HistoryEmitContinuation(StateFlowCollector $this, fg.e_2 $completion) {
        super($completion);
        this.collector = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
