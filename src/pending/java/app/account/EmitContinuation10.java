/*
 * Holds the resume state for FilteredLocationsFlow.emit; when resumed it records the result and
 * re-enters emit with a null value and itself.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class EmitContinuation10 extends ContinuationImpl {

    public Object result;

    public int state;

    public final FilteredLocationsFlow flow;

    public EmitContinuation10(FilteredLocationsFlow filteredLocationsFlow, Continuation $completion) {
        this.flow = filteredLocationsFlow;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the top bit changes, so state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }

}
