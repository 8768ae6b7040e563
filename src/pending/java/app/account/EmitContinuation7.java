/*
 * Holds the resume state for FilteredPreferenceEmitter.emit; when resumed it keeps the result and
 * re-enters emit with a null value and itself.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class EmitContinuation7 extends ContinuationImpl {

    public Object result;

    public int state;

    public final FilteredPreferenceEmitter emitter;

    public EmitContinuation7(FilteredPreferenceEmitter filteredPreferenceEmitter, Continuation $completion) {
        this.emitter = filteredPreferenceEmitter;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the top bit changes, so state 0 becomes -2147483648.
        this.state |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }

}
