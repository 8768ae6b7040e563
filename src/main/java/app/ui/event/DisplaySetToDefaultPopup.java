/*
 * A card event carrying one required payment mean id, which alone defines its equality and
 * hashing.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplaySetToDefaultPopup extends CardEvent {

    public final String paymentMeanId;

    public DisplaySetToDefaultPopup(String paymentMeanId) {
        // Throws on null, so hashCode can use paymentMeanId.hashCode() with no null branch.
        Intrinsics.checkNotNullParameter(paymentMeanId, "paymentMeanId");
        this.paymentMeanId = paymentMeanId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplaySetToDefaultPopup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMeanId, ((DisplaySetToDefaultPopup) obj).paymentMeanId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.paymentMeanId.hashCode();
    }

    @Override
    public final String toString() {
        // The text is the class name followed by the id in parentheses, with no other fields.
        return new StringBuilder("DisplaySetToDefaultPopup(paymentMeanId=").append(this.paymentMeanId).append(")").toString();
    }
}
