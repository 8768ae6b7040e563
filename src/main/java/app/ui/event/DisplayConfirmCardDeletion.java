/*
 * Card event carrying one non-null paymentMeanId string; events with the same id are equal, hash
 * alike and print the id.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayConfirmCardDeletion extends CardEvent {

    public final String paymentMeanId;

    public DisplayConfirmCardDeletion(String paymentMeanId) {
        super();
        // A null id throws here, so equals, hashCode and toString can use the id without null
        // checks.
        Intrinsics.checkNotNullParameter(paymentMeanId, "paymentMeanId");
        this.paymentMeanId = paymentMeanId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayConfirmCardDeletion)) return false;
        DisplayConfirmCardDeletion that = (DisplayConfirmCardDeletion) other;
        if (!Intrinsics.areEqual(paymentMeanId, that.paymentMeanId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the string hash of the id, so equal ids give equal hashes, as equals requires.
        return paymentMeanId.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DisplayConfirmCardDeletion(paymentMeanId=");
        sb.append(paymentMeanId);
        sb.append(")");
        return sb.toString();
    }
}
