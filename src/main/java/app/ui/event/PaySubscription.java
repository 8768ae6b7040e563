/*
 * Payment event for a subscription payment, wrapping a PaymentObject. It has the same shape as
 * PayAsYouGo but is a distinct type, so the two never compare equal.
 */
package app.ui.event;

import app.domain.PaymentObject;
import kotlin.jvm.internal.Intrinsics;

public final class PaySubscription extends PaymentEvent {
    public final PaymentObject paymentObject;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaySubscription)) {
            return false;
        }
        PaySubscription paySubscription = (PaySubscription) other;
        if (Intrinsics.areEqual(this.paymentObject, paySubscription.paymentObject)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Delegates to the wrapped object's hash. That call needs a non-null paymentObject, which
        // the constructor does not enforce.
        return this.paymentObject.hashCode();
    }

    @Override
    public final String toString() {
        return "PaySubscription(paymentObject=" + this.paymentObject + ")";
    }

    public PaySubscription(PaymentObject paymentObject) {
        this.paymentObject = paymentObject;
    }
}
