/*
 * Holds the resume state for TermsInteractor.observeTermsStatus, keeping the owner across
 * suspension; on resumption it saves the result and calls that method again with itself.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class StoreContinuation2 extends ContinuationImpl {

    public Object result;

    public int state;

    public TermsInteractor owner;

    public final TermsInteractor interactor;

    public StoreContinuation2(TermsInteractor interactor, Continuation $completion) {
        this.interactor = interactor;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit without changing the low bits, so state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.interactor.observeTermsStatus(this);
    }

}
