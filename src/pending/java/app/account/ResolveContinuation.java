/*
 * Holds the resume state for UserContractUseCase.getContractOffers, keeping the owner, account
 * type and country across suspension; resuming re-enters that method with null for all three
 * arguments.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {

    public int state;

    public UserContractUseCase owner;

    public Object accountType;

    public String country;

    public Object result;

    public final UserContractUseCase useCase;

    public ResolveContinuation(UserContractUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the top bit changes, so state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.getContractOffers(null, null, null, this);
    }

}
