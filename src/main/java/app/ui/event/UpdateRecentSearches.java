/*
 * Location event wrapping the recent searches list; two events are equal when their lists are
 * equal element by element, in the same order.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateRecentSearches extends LocationEvent {

    public final List recentSearches;

    public UpdateRecentSearches(List recentSearches) {
        super();
        // Intrinsics.checkNotNullParameter receives the list and its name; hashCode reads it without a null check.
        Intrinsics.checkNotNullParameter(recentSearches, "recentSearches");
        // The reference is stored as passed, so the event reflects any later changes the caller
        // makes to that list.
        this.recentSearches = recentSearches;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateRecentSearches)) return false;
        UpdateRecentSearches updateRecentSearches = (UpdateRecentSearches) o;
        return Intrinsics.areEqual(recentSearches, updateRecentSearches.recentSearches);
    }

    @Override
    public int hashCode() {
        return recentSearches.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateRecentSearches(recentSearches=" + recentSearches + ")";
    }
}
