/*
 * A continuation for UserContractUseCase.getCurrentUserContracts. invokeSuspend stores the resumed
 * outcome and calls that method again with itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserContractUseCase useCase;

    public ProfileContinuation(UserContractUseCase userContractUseCase, Continuation completionCont) {
        super(completionCont);
        this.useCase = userContractUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With label's sign bit set, getCurrentUserContracts can tell this re-entry from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getCurrentUserContracts(this);
    }
}
