/*
 * Pairs a favorite menu action with a location id as a Serializable value that compares and hashes
 * on both fields.
 */
package app.charging.uimodel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class FavoriteActionAssociated implements Serializable {
    public final FavoriteMenuItem action;
    public final String locationId;

    public FavoriteActionAssociated(FavoriteMenuItem action, String locationId) {
        this.action = action;
        this.locationId = locationId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FavoriteActionAssociated)) return false;
        FavoriteActionAssociated that = (FavoriteActionAssociated) other;
        // The action is compared by reference, not with equals.
        if (this.action != that.action) return false;
        if (!Intrinsics.areEqual(this.locationId, that.locationId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Neither field is null-checked in the constructor, so a null one hashes as 0.
        int result = action == null ? 0 : action.hashCode();
        // Example: a null action and a null locationId give 31 * 0 + 0 = 0.
        result = 31 * result + (locationId == null ? 0 : locationId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FavoriteActionAssociated(action=" + action + ", locationId=" + locationId + ')';
    }
}
