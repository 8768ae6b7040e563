/*
 * On resume the value goes into result and label is OR-ed with Integer.MIN_VALUE. The OR is
 * written as a plain assignment, with the same effect as |=, before emit(null, this) runs on the
 * stored collector.
 */
package app.account;

import app.viewmodel.flow.StateFlowCollector;

// Continuation state for StateFlowCollector.emit.
public final class SettingsEmitContinuation extends hg.c_2 {
    public Object result;
    public int label;
    public final StateFlowCollector collector;

    public SettingsEmitContinuation(StateFlowCollector collector, fg.e_2 $completion) {
        super($completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label = label | Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
