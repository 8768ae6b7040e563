/*
 * Immutable LocationAction carrying a non-null locationId string. Equality and hash depend only on
 * that id, so instances built from equal ids compare equal.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class ViewLocationState extends LocationAction {

    public final String locationId;

    public ViewLocationState(String locationId) {
        // Throws when the id is null, which lets hashCode use locationId.hashCode() directly with
        // no null branch.
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        this.locationId = locationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewLocationState)) {
            return false;
        }

        ViewLocationState otherState = (ViewLocationState) other;
        if (!Intrinsics.areEqual(locationId, otherState.locationId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return locationId.hashCode();
    }

    @Override
    public String toString() {
        return "ViewLocation(locationId=" + locationId + ")";
    }
}
