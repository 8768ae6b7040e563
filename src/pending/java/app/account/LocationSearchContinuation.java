/*
 * Besides result and label, it exposes fields for the query and three lists, which the constructor
 * leaves null. invokeSuspend records the resume value, sets label's sign bit, and re-enters with
 * six nulls and this object.
 */
package app.account;

import java.util.List;

// Continuation state for LocationFetchUseCase.fetchFavoriteLocations.
public final class LocationSearchContinuation extends hg.c_2 {
    public Object result;
    public int label;
    public LocationFetchUseCase useCase;
    public final LocationFetchUseCase owner;

    public List favorites;
    public List nearbyLocations;
    public List predictions;
    public String query;

    public LocationSearchContinuation(LocationFetchUseCase locationUseCase, fg.e_2 completion) {
        super(completion);
        this.owner = locationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFavoriteLocations(null, null, null, null, null, null, this);
    }
}
