/*
 * A card event carrying a raw list of payment means, compared and hashed by the list's contents.
 */
package app.ui.event;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayPaymentMeans extends CardEvent {
    /**
     * The constructor does not null-check this list, and equals tolerates null through
     * Intrinsics.areEqual.
     */
    public final List paymentMeans;

    public DisplayPaymentMeans(List paymentMeans) {
        this.paymentMeans = paymentMeans;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayPaymentMeans)) {
            return false;
        }
        // Two events are equal when their lists hold equal elements in the same order, even if
        // they are different list objects.
        if (!Intrinsics.areEqual(this.paymentMeans, ((DisplayPaymentMeans) obj).paymentMeans)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.paymentMeans.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("DisplayPaymentMeans(paymentMeans=").append(this.paymentMeans).append(")").toString();
    }
}
