/*
 * Payment event for a pay-as-you-go charge, wrapping one PaymentObject. The wrapped object is the
 * sole basis for equality and hashing.
 */
package app.ui.event;

import app.domain.PaymentObject;
import kotlin.jvm.internal.Intrinsics;

public final class PayAsYouGo extends PaymentEvent {
    public final PaymentObject paymentObject;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayAsYouGo)) {
            return false;
        }
        PayAsYouGo payAsYouGo = (PayAsYouGo) other;
        if (Intrinsics.areEqual(this.paymentObject, payAsYouGo.paymentObject)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls paymentObject.hashCode() directly, so it expects a non-null PaymentObject, which
        // the constructor does not enforce.
        return this.paymentObject.hashCode();
    }

    @Override
    public final String toString() {
        return "PayAsYouGo(paymentObject=" + this.paymentObject + ")";
    }

    public PayAsYouGo(PaymentObject paymentObject) {
        this.paymentObject = paymentObject;
    }
}
