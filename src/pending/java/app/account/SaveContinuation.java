/*
 * Holds the resume state for LocationsUseCase.getAllLocations, with the owner kept across
 * suspension; resuming stores the result and re-enters that method with itself.
 */
package app.account;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public LocationsUseCase owner;

    public final LocationsUseCase useCase;

    public SaveContinuation(LocationsUseCase useCase, Continuation $completion) {
        this.useCase = useCase;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The state turns negative with its low bits kept, so 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.getAllLocations(this);
    }

}
