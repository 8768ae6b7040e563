/*
 * Legals event carrying a non-null list of legal information items. It also reports a
 * cguvInformation component that is fixed at null. Equality, hashing and text all treat that
 * component as constant, so only the list distinguishes instances.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayInformationLegalsItemsUpdated extends LegalsEvent {
    public final List informationLegalsItems;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayInformationLegalsItemsUpdated)) {
            return false;
        }
        DisplayInformationLegalsItemsUpdated displayInformationLegalsItemsUpdated = (DisplayInformationLegalsItemsUpdated) other;
        // the CGUV information is always null
        if (!Intrinsics.areEqual(this.informationLegalsItems, displayInformationLegalsItemsUpdated.informationLegalsItems) || !Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list hash times 31, plus nothing for the constant null component. For example, an
        // empty list gives 1 * 31 = 31.
        return this.informationLegalsItems.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // cguvInformation is written as literal text rather than read from a field, so it always
        // prints as null.
        return new StringBuilder("DisplayInformationLegalsItemsUpdated(informationLegalsItems=").append(this.informationLegalsItems).append(", cguvInformation=null)").toString();
    }

    /**
     * The null check on the list is what lets hashCode call informationLegalsItems.hashCode()
     * without a guard.
     */
    public DisplayInformationLegalsItemsUpdated(List informationLegalsItems) {
        Intrinsics.checkNotNullParameter(informationLegalsItems, "informationLegalsItems");
        this.informationLegalsItems = informationLegalsItems;
    }
}
