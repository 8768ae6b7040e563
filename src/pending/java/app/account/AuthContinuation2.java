/*
 * Holds the resume state for UpdateUserUseCase.refreshUser; resuming records the result and
 * re-enters refreshUser with a null argument and itself.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class AuthContinuation2 extends ContinuationImpl {

    public Object result;

    public int state;

    public final UpdateUserUseCase useCase;

    public AuthContinuation2(UpdateUserUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the top bit changes, so state 0 becomes -2147483648.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.refreshUser(null, this);
    }

}
