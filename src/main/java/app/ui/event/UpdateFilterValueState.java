/*
 * Immutable ChargingFilterAction holding one non-null ChargingLocationFilter. Equality, hash and
 * text form all delegate to that filter.
 */
package app.ui.event;

import com.draririo.ev.msp.domain.models.ChargingLocationFilter;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFilterValueState extends ChargingFilterAction {

    public final ChargingLocationFilter chargingLocationFilter;

    public UpdateFilterValueState(ChargingLocationFilter chargingLocationFilter) {
        // Throws when the filter is null. Because of this guard, hashCode can call
        // chargingLocationFilter.hashCode() without a null branch.
        Intrinsics.checkNotNullParameter(chargingLocationFilter, "chargingLocationFilter");
        this.chargingLocationFilter = chargingLocationFilter;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateFilterValueState)) {
            return false;
        }

        UpdateFilterValueState otherState = (UpdateFilterValueState) other;
        if (!Intrinsics.areEqual(chargingLocationFilter, otherState.chargingLocationFilter)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The result is exactly the filter's own hash, so two states with equal filters land in
        // the same hash bucket.
        return chargingLocationFilter.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateFilterValue(chargingLocationFilter=" + chargingLocationFilter + ")";
    }
}
