/*
 * Holds the resume state for CurrentCountryUseCase.getCountryCallingCode, which takes only a
 * continuation; resuming saves the result and re-enters that method.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class AuthContinuation4 extends ContinuationImpl {

    public Object result;

    public int state;

    public final CurrentCountryUseCase useCase;

    public AuthContinuation4(CurrentCountryUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The state turns negative with its low bits kept, so 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.getCountryCallingCode(this);
    }

}
