/*
 * A continuation for ViewEventTracker.resolveLanguage that records the resumed outcome and calls
 * resolveLanguage again with itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ViewEventTracker tracker;

    public ServiceContinuation(ViewEventTracker viewEventTracker, Continuation completionCont) {
        super(completionCont);
        this.tracker = viewEventTracker;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit on label marks this re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.tracker.resolveLanguage(this);
    }
}
