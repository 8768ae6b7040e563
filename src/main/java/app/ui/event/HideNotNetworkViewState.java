/*
 * Immutable LocationEvent holding a non-null raw List of charging locations. Equality, hash and
 * text form all delegate to that list.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HideNotNetworkViewState extends LocationEvent {

    public final List chargingLocations;

    public HideNotNetworkViewState(List chargingLocations) {
        // Throws on a null list, then stores the caller's reference as given. Later changes to
        // that list also change this event's equality and hash.
        Intrinsics.checkNotNullParameter(chargingLocations, "chargingLocations");
        this.chargingLocations = chargingLocations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HideNotNetworkViewState)) {
            return false;
        }

        HideNotNetworkViewState otherState = (HideNotNetworkViewState) other;
        // Defers to List.equals, which for standard lists compares elements pairwise in order, so
        // the same locations in a different order do not match.
        if (!Intrinsics.areEqual(chargingLocations, otherState.chargingLocations)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return chargingLocations.hashCode();
    }

    @Override
    public String toString() {
        return "HideNotNetworkView(chargingLocations=" + chargingLocations + ")";
    }
}
