/*
 * Holds the resume state for UpdateUserUseCase.updateIfChanged; resuming keeps the result and
 * calls updateIfChanged again with null for both arguments.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class AuthContinuation3 extends ContinuationImpl {

    public Object result;

    public int state;

    public final UpdateUserUseCase useCase;

    public AuthContinuation3(UpdateUserUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the low bits, so state 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.updateIfChanged(null, null, this);
    }

}
