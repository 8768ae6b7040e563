/*
 * Location event carrying a non-null PurchaseChargeData; two events compare equal when their
 * purchase data is equal.
 */
package app.ui.event;

import com.draririo.ev.msp.domain.models.PurchaseChargeData;

import kotlin.jvm.internal.Intrinsics;

public final class StartReservation extends LocationEvent {

    public final PurchaseChargeData purchase;

    public StartReservation(PurchaseChargeData purchase) {
        super();
        // A null purchase throws here, which lets hashCode call purchase.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        this.purchase = purchase;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StartReservation)) return false;
        StartReservation that = (StartReservation) other;
        if (!Intrinsics.areEqual(purchase, that.purchase)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from the purchase alone, which matches equals.
        return purchase.hashCode();
    }

    @Override
    public String toString() {
        // Prints the purchase through its own toString.
        return "StartReservation(purchase=" + purchase + ")";
    }
}
