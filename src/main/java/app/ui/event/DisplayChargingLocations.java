/*
 * Location event wrapping a non-null list of locations. Equality and hash delegate to the list, so
 * two events match when their lists hold equal elements in the same order.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayChargingLocations extends LocationEvent {

    public final List chargingLocations;

    public DisplayChargingLocations(List chargingLocations) {
        super();
        // Intrinsics.checkNotNullParameter receives the list and its name; hashCode dereferences it directly.
        Intrinsics.checkNotNullParameter(chargingLocations, "chargingLocations");
        // The list reference is stored as given, so later changes by the caller show up in equals,
        // hashCode and toString.
        this.chargingLocations = chargingLocations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayChargingLocations)) return false;
        DisplayChargingLocations displayChargingLocations = (DisplayChargingLocations) o;
        return Intrinsics.areEqual(chargingLocations, displayChargingLocations.chargingLocations);
    }

    @Override
    public int hashCode() {
        return chargingLocations.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayChargingLocations(chargingLocations=" + chargingLocations + ")";
    }
}
