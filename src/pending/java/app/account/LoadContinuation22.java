/*
 * Holds the resume state for UserContractUseCase.fetchUserOffers, with the owner kept across
 * suspension; resuming saves the result and re-enters that method with a null argument.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class LoadContinuation22 extends ContinuationImpl {

    public Object result;

    public int state;

    public UserContractUseCase owner;

    public final UserContractUseCase useCase;

    public LoadContinuation22(UserContractUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the top bit changes, so state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.fetchUserOffers(null, this);
    }

}
