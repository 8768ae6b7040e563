/*
 * Validation event wrapping one payment object; equality goes through Intrinsics.areEqual, and the
 * hash is the object's own hash.
 */
package app.ui.event;

import app.domain.PaymentObject;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateMandatePayment extends ValidationEvent {

    public final PaymentObject paymentObject;

    public ValidateMandatePayment(PaymentObject paymentObject) {
        this.paymentObject = paymentObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValidateMandatePayment)) return false;
        ValidateMandatePayment validateMandatePayment = (ValidateMandatePayment) o;
        return Intrinsics.areEqual(paymentObject, validateMandatePayment.paymentObject);
    }

    @Override
    public int hashCode() {
        // Equal events hash equally only as far as the payment object's hashCode agrees with its
        // equals.
        return paymentObject.hashCode();
    }

    @Override
    public String toString() {
        return "ValidateMandatePayment(paymentObject=" + paymentObject + ")";
    }
}
