/*
 * Result of placing an order: the order plus an optional bank-card registration and optional
 * execution details, compared and hashed as a value.
 */
package app.domain;

import app.emsp.model.BankCardRegistrationInfo;
import com.draririo.ev.msp.domain.models.RegistrationCard;
import kotlin.jvm.internal.Intrinsics;

public final class PlacedOrder {
    public final Order order;
    public final BankCardRegistrationInfo cardRegistration;
    public final RegistrationCard executionDetails;

    /**
     * No argument is checked or copied; the object keeps the caller's references.
     */
    public PlacedOrder(Order order, BankCardRegistrationInfo cardRegistration, RegistrationCard executionDetails) {
        this.order = order;
        this.cardRegistration = cardRegistration;
        this.executionDetails = executionDetails;
    }

    public String toString() {
        return "PlacedOrder(order=" + this.order + ", cardRegistration=" + this.cardRegistration + ", executionDetails=" + this.executionDetails + ")";
    }

    public int hashCode() {
        // order is dereferenced without a null check, so hashCode requires a non-null order. The
        // two optional parts add 0 when null.
        int n = this.order.hashCode();
        n = n * 31 + (this.cardRegistration == null ? 0 : this.cardRegistration.hashCode());
        return n * 31 + (this.executionDetails == null ? 0 : this.executionDetails.hashCode());
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlacedOrder)) {
            return false;
        }
        PlacedOrder placedOrder = (PlacedOrder)object;
        // Each part is compared with areEqual, so two null registrations or two null details
        // match, and the first difference returns false.
        if (!Intrinsics.areEqual(this.order, placedOrder.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardRegistration, placedOrder.cardRegistration)) {
            return false;
        }
        return Intrinsics.areEqual(this.executionDetails, placedOrder.executionDetails);
    }
}
