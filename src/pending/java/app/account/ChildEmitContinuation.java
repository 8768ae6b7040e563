/*
 * A continuation for FilteredLocationsFlow.emit. On resume it keeps the outcome and calls emit
 * again with itself, so the suspended emit continues.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChildEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilteredLocationsFlow flow;

    public ChildEmitContinuation(FilteredLocationsFlow flow, Continuation completionCont) {
        super(completionCont);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit marks this object as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
