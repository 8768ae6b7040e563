/*
 * Holds the resume state for UserFlowUseCase.getUserFlow; on resumption it stores the result and
 * re-enters getUserFlow with a null argument.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class LoadContinuation32 extends ContinuationImpl {

    public Object result;

    public int state;

    public final UserFlowUseCase useCase;

    public LoadContinuation32(UserFlowUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The state turns negative with its low bits kept, so 0 becomes -2147483648.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.getUserFlow(null, this);
    }

}
