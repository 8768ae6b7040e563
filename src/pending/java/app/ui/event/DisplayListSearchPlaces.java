package app.ui.event;

import com.mapbox.common.b_2;
import java.util.List;
import lb.r_2;

/**
 * Search results to display; the list is checked non-null and may be empty.
 */
public final class DisplayListSearchPlaces extends LocationEvent {
    public final List searchPlaces;

    public DisplayListSearchPlaces(List searchPlaces) {
        r_2.l(searchPlaces, "searchPlaces");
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
        if (!r_2.d(this.searchPlaces, ((DisplayListSearchPlaces) obj).searchPlaces)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash follows the list contents; equal lists give equal events and hashes.
        return this.searchPlaces.hashCode();
    }

    @Override
    public final String toString() {
        // b_2.o is used to build the text with the list between the prefix and ")".
        return b_2.o(new StringBuilder("DisplayListSearchPlaces(searchPlaces="), this.searchPlaces, ")");
    }
}
