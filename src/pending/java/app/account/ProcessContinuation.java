/*
 * Resumes UserUseCase.loadUser by saving the outcome and calling loadUser again with this
 * continuation.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public UserUseCase source;
    public Object result;
    public int label;
    public final UserUseCase useCase;


    public ProcessContinuation(UserUseCase sourceUseCase, Continuation completionCont) {
        super(completionCont);
        this.useCase = sourceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The high bit of label marks the call as a resumption; source is not written here.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadUser(this);
    }
}
