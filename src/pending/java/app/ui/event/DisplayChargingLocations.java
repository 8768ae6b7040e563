package app.ui.event;

import java.util.List;
import lb.r_2;

/**
 * Event carrying the charging-location list; equality follows the list.
 */
public final class DisplayChargingLocations extends LocationEvent {

    public final List chargingLocations;

    public DisplayChargingLocations(List chargingLocations) {
        super();
        // r_2.l receives the list and its name; hashCode dereferences it directly.
        r_2.l(chargingLocations, "chargingLocations");
        this.chargingLocations = chargingLocations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayChargingLocations)) return false;
        DisplayChargingLocations displayChargingLocations = (DisplayChargingLocations) o;
        return r_2.d(chargingLocations, displayChargingLocations.chargingLocations);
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
