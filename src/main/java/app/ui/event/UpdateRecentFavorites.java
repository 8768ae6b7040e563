/*
 * Location event carrying a non-null list of recent favorites; equality and hashing delegate to
 * the list, so both element order and element equality count.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateRecentFavorites extends LocationEvent {

    public final List recentFavorites;

    public UpdateRecentFavorites(List recentFavorites) {
        super();
        // Intrinsics.checkNotNullParameter receives the list and its name; hashCode relies on it being non-null.
        Intrinsics.checkNotNullParameter(recentFavorites, "recentFavorites");
        this.recentFavorites = recentFavorites;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateRecentFavorites)) return false;
        UpdateRecentFavorites updateRecentFavorites = (UpdateRecentFavorites) o;
        return Intrinsics.areEqual(recentFavorites, updateRecentFavorites.recentFavorites);
    }

    @Override
    public int hashCode() {
        // Per the List.hashCode contract, an empty list hashes to 1, so two events with empty
        // lists are equal and share hash 1.
        return recentFavorites.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateRecentFavorites(recentFavorites=" + recentFavorites + ")";
    }
}
