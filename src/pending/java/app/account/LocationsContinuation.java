/*
 * Resumption state for LocationsUseCase.getLocationsFor, with a locations list that the
 * constructor leaves null. Resuming stores the value, sets label's sign bit and calls
 * getLocationsFor(null, this).
 */
package app.account;

import java.util.List;

public final class LocationsContinuation extends hg.c_2 {
    public Object result;
    public int label;
    public List locations;
    public final LocationsUseCase owner;
    public LocationsContinuation(LocationsUseCase $this, fg.e_2 $completion) {
        super($completion);
        this.owner = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLocationsFor(null, this);
    }
}
