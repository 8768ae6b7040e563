/*
 * Location event wrapping one location object; equality uses the location's equals and the hash
 * its hashCode.
 */
package app.ui.event;

import com.draririo.ev.msp.domain.models.Location;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayChargingLocation extends LocationEvent {

    public final Location location;

    public DisplayChargingLocation(Location location) {
        this.location = location;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayChargingLocation)) return false;
        DisplayChargingLocation displayChargingLocation = (DisplayChargingLocation) o;
        // Intrinsics.areEqual is null-safe: two nulls count as equal, and otherwise it defers to
        // the location's equals.
        return Intrinsics.areEqual(location, displayChargingLocation.location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayChargingLocation(location=" + location + ")";
    }
}
