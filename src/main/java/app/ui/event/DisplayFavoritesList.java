/*
 * Favorites event wrapping a non-null list for display. Instances are equal when their lists are
 * equal under the List contract, so two lists with the same elements in the same order match even
 * if they are distinct objects.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayFavoritesList extends FavoritesEvent {
    /**
     * Guaranteed non-null by the constructor check; hashCode and toString rely on that.
     */
    public final List displayFavoritesList;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayFavoritesList)) {
            return false;
        }
        DisplayFavoritesList displayFavoritesList = (DisplayFavoritesList) other;
        if (Intrinsics.areEqual(this.displayFavoritesList, displayFavoritesList.displayFavoritesList)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Delegates to the list's hash, so an empty list hashes to 1.
        return this.displayFavoritesList.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("DisplayFavoritesList(displayFavoritesList=").append(this.displayFavoritesList).append(")").toString();
    }

    public DisplayFavoritesList(List displayFavoritesList) {
        Intrinsics.checkNotNullParameter(displayFavoritesList, "displayFavoritesList");
        this.displayFavoritesList = displayFavoritesList;
    }
}
