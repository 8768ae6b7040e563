/*
 * Holds the resume state for UserLocationsUseCase.getLocationsPage, keeping the owner across
 * suspension; resuming records the result and re-enters the method with 0 for both int arguments.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class StoreContinuation22 extends ContinuationImpl {

    public Object result;

    public int state;

    public UserLocationsUseCase owner;

    public final UserLocationsUseCase useCase;

    public StoreContinuation22(UserLocationsUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the top bit changes, so state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.getLocationsPage(0, 0, this);
    }

}
