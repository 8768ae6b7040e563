/*
 * Carries the saved state for resuming AuthResultCollector.processResult: label, the resumed
 * result, and the slots value and owner.
 */
package app.viewmodel;

import app.result.Result;

public final class EmitContinuation extends hg.c_2 {

    public final AuthResultCollector collector;

    public int label;

    public Object result;

    public Result value;

    public AuthResultCollector owner;

    public EmitContinuation(AuthResultCollector authResultCollector, fg.e_2 continuation) {
        super(continuation);
        this.collector = authResultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and then calls processResult with null, so the resumed value
        // reaches it only through this object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.processResult(null, this);
    }
}
