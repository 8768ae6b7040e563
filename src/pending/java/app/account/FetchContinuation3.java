/*
 * Holds the resume state for UserLocationsUseCase.getUserLocations, with the owner kept across
 * suspension; resuming stores the result and re-enters that method with itself.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class FetchContinuation3 extends ContinuationImpl {

    public Object result;

    public int state;

    public UserLocationsUseCase owner;

    public final UserLocationsUseCase useCase;

    public FetchContinuation3(UserLocationsUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit while keeping the low bits, so state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.getUserLocations(this);
    }

}
