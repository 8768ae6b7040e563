/*
 * Resumes SignInViewModel.handleSignInResult. invokeSuspend stores the resumed value in outer,
 * sets the sign bit of label while keeping its lower bits, and re-enters handleSignInResult with a
 * null argument and itself as continuation.
 */
package app.viewmodel;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;
import app.data.Result;

public final class CheckContinuation extends ContinuationImpl {
    public int label;
    public Result result;
    public Object outer;
    public final SignInViewModel repository;

    public CheckContinuation(SignInViewModel signInViewModel, Continuation continuation) {
        super(continuation);
        this.repository = signInViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.outer = obj;
        this.label |= Integer.MIN_VALUE;
        return SignInViewModel.handleSignInResult(this.repository, null, this);
    }
}
