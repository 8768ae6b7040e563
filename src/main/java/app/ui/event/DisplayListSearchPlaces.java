/*
 * A location event carrying a raw list of search places that must not be null; it is compared and
 * hashed by the list's contents.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayListSearchPlaces extends LocationEvent {
    public final List searchPlaces;

    public DisplayListSearchPlaces(List searchPlaces) {
        // Rejects null when the object is built, which lets hashCode call searchPlaces.hashCode()
        // with no null branch.
        Intrinsics.checkNotNullParameter(searchPlaces, "searchPlaces");
        this.searchPlaces = searchPlaces;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayListSearchPlaces)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchPlaces, ((DisplayListSearchPlaces) obj).searchPlaces)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // List.hashCode folds in the element hashes in order, so the same places in a different
        // order usually give a different hash, and equals treats them as unequal.
        return this.searchPlaces.hashCode();
    }

    @Override
    public final String toString() {
        // StringBuilder.append is used to build the text with the list between the prefix and ")".
        return new StringBuilder("DisplayListSearchPlaces(searchPlaces=").append(this.searchPlaces).append(")").toString();
    }
}
