/*
 * Resumption state for UserContractUseCase.getCurrentUserAccount. Each resume stores the outcome
 * and calls that method again, passing this continuation.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public UserContractUseCase cachedChecker;
    public Object extra;
    public Object result;
    public int label;
    public final UserContractUseCase checker;

    public DeleteContinuation(UserContractUseCase checker, Continuation completionCont) {
        super(completionCont);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE into label flags a resumed call; cachedChecker and extra are
        // not written here.
        this.label |= Integer.MIN_VALUE;
        return this.checker.getCurrentUserAccount(this);
    }
}
