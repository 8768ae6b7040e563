/*
 * Event carrying one PurchaseData payload, with value equality: two events holding equal purchase
 * data compare equal and hash alike.
 */
package app.ui.event;

import app.charging.uimodel.PurchaseData;
import kotlin.jvm.internal.Intrinsics;

public final class CheckUsingUserBadge extends ErrorMessageEvent2 {

    public final PurchaseData purchaseData;

    public CheckUsingUserBadge(PurchaseData purchaseData) {

        this.purchaseData = purchaseData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckUsingUserBadge)) return false;
        CheckUsingUserBadge that = (CheckUsingUserBadge) other;
        // Intrinsics.areEqual treats two null payloads as equal, and otherwise delegates to
        // PurchaseData.equals.
        if (!Intrinsics.areEqual(purchaseData, that.purchaseData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes only from the payload, which matches equals, so equal events land in the
        // same hash bucket.
        return purchaseData.hashCode();
    }

    @Override
    public String toString() {
        return "CheckUsingUserBadge(purchaseData=" + purchaseData + ")";
    }
}
