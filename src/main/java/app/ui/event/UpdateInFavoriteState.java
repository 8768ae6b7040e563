/*
 * Immutable ScreenEvent holding one LocationUiModel. Equality and text form depend only on that
 * model.
 */
package app.ui.event;

import app.charging.uimodel.LocationUiModel;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateInFavoriteState extends ScreenEvent {

    public final LocationUiModel location;

    public UpdateInFavoriteState(LocationUiModel location) {
        this.location = location;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateInFavoriteState)) {
            return false;
        }

        UpdateInFavoriteState otherState = (UpdateInFavoriteState) other;
        // Intrinsics.areEqual treats two null locations as equal and otherwise defers to
        // LocationUiModel.equals.
        if (!Intrinsics.areEqual(location, otherState.location)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateInFavorite(location=" + location + ")";
    }
}
