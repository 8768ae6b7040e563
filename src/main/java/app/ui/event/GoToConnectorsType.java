/*
 * Location event carrying a Location and whether navigation starts from a reservation. Both fields
 * must match for equality. The location is compared with a null-safe equals, while the flag is
 * compared with ==.
 */
package app.ui.event;

import com.draririo.ev.msp.domain.models.Location;
import kotlin.jvm.internal.Intrinsics;

public final class GoToConnectorsType extends LocationEvent {
    public final boolean fromReservation;
    public final Location location;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoToConnectorsType)) {
            return false;
        }
        GoToConnectorsType goToConnectorsType = (GoToConnectorsType) other;
        if (!Intrinsics.areEqual(this.location, goToConnectorsType.location) || this.fromReservation != goToConnectorsType.fromReservation) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Location hash times 31 plus 1 if fromReservation is set. For a location hashing to 10,
        // this gives 310 when false and 311 when true.
        int result = this.location.hashCode() * 31;
        boolean fromReservation = this.fromReservation;
        return result + (fromReservation ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "GoToConnectorsType(location=" + this.location + ", fromReservation=" + this.fromReservation + ")";
    }

    /**
     * The constructor does not check location, but hashCode calls location.hashCode(), so callers
     * must pass a non-null Location.
     */
    public GoToConnectorsType(Location location, boolean fromReservation) {
        this.location = location;
        this.fromReservation = fromReservation;
    }
}
