/*
 * Location event wrapping a list of charging locations; its equality, hash and text all come from
 * the list itself.
 */
package app.ui.event;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ShowNotNetworkView extends LocationEvent {

    public final List chargingLocations;

    public ShowNotNetworkView(ArrayList chargingLocations) {

        // Accepts an ArrayList but stores it under the List type as the same reference, not as a
        // copy.
        this.chargingLocations = chargingLocations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowNotNetworkView)) return false;
        ShowNotNetworkView that = (ShowNotNetworkView) other;
        // Order matters: the same locations in a different order make unequal events.
        if (!Intrinsics.areEqual(chargingLocations, that.chargingLocations)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return chargingLocations.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ShowNotNetworkView(chargingLocations=");
        // Appending the list uses its toString, for example [a, b] for two elements.
        sb.append(chargingLocations);
        sb.append(")");
        return sb.toString();
    }
}
