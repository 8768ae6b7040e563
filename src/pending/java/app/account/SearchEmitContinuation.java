package app.account;

import app.viewmodel.flow.StateFlowCollector;

// Continuation state for StateFlowCollector.emit.
public final class SearchEmitContinuation extends hg.c_2 {

    // Holds the value the coroutine is resumed with
    public Object result;

    // Tracks the current label in the continuation state machine
    public int label;

    public final StateFlowCollector collector;

    public SearchEmitContinuation(StateFlowCollector collector, fg.e_2 completion) {
        super(completion);
        this.collector = collector;
    }

    // Stores the result, marks the resumption and calls back into emit
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
