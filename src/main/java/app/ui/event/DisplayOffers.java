/*
 * Filter event wrapping a list of offer models; equality and hash follow the list's own
 * element-wise equals and hashCode.
 */
package app.ui.event;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayOffers extends FilterEvent {

    public final List serviceProductUiModels;

    public DisplayOffers(ArrayList serviceProductUiModels) {

        // Stores the caller's list reference as is, so later changes to that list show through
        // this event and change its hash.
        this.serviceProductUiModels = serviceProductUiModels;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayOffers)) return false;
        DisplayOffers that = (DisplayOffers) other;
        // List equality is order-sensitive, so the same offers in another order make unequal
        // events.
        if (!Intrinsics.areEqual(serviceProductUiModels, that.serviceProductUiModels)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return serviceProductUiModels.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DisplayOffers(serviceProductUiModels=");
        sb.append(serviceProductUiModels);
        sb.append(")");
        return sb.toString();
    }
}
