/*
 * Holds the resume state for UserFetchService.updateProfile; resuming records the result and calls
 * updateProfile again with two null arguments and itself.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class RetryContinuation2 extends ContinuationImpl {

    public Object result;

    public int state;

    public final UserFetchService owner;

    public RetryContinuation2(UserFetchService owner, Continuation $completion) {
        this.owner = owner;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the low bits, so state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateProfile(null, null, this);
    }

}
