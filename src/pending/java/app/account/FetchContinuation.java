/*
 * A continuation that resumes UserContractUseCase.getUserOffersFlow. invokeSuspend saves the
 * outcome and calls that method again with this object.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public UserContractUseCase previousUseCase;
    public Object result;
    public int label;
    public final UserContractUseCase useCase;

    public FetchContinuation(UserContractUseCase userContractUseCase, Continuation completionCont) {
        super(completionCont);
        this.useCase = userContractUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks the re-entry as a resumption; previousUseCase is not touched
        // here.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getUserOffersFlow(this);
    }
}
