/*
 * Reservation variant of ChargeTransaction2, whose equality and hash come solely from its purchase
 * data.
 */
package app.domain;

import com.draririo.ev.msp.domain.models.PurchaseChargeData;
import kotlin.jvm.internal.Intrinsics;

public final class ReservationTransaction extends ChargeTransaction2 {
    public final PurchaseChargeData reservationTransactionData;

    public ReservationTransaction(PurchaseChargeData transactionData) {
        super(transactionData);
        // The inherited transactionData and this field hold the same reference, so reading either
        // gives the same purchase data.
        this.reservationTransactionData = transactionData;
    }

    public String toString() {
        return "ReservationTransaction(transactionData=" + this.reservationTransactionData + ")";
    }

    public int hashCode() {
        // The data is dereferenced directly, so a null value makes hashCode throw
        // NullPointerException.
        return this.reservationTransactionData.hashCode();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // instanceof on this final class rejects the local and remote variants, even when they
        // carry equal purchase data.
        if (!(object instanceof ReservationTransaction)) {
            return false;
        }
        ReservationTransaction reservationTransaction = (ReservationTransaction)object;
        return Intrinsics.areEqual(this.reservationTransactionData, reservationTransaction.reservationTransactionData);
    }
}
