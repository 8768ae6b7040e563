/*
 * Local-charge variant of ChargeTransaction2. Its identity as a value is its purchase data alone.
 */
package app.domain;

import com.draririo.ev.msp.domain.models.PurchaseChargeData;
import kotlin.jvm.internal.Intrinsics;

public final class LocalChargeTransaction extends ChargeTransaction2 {
    public final PurchaseChargeData localTransactionData;

    public LocalChargeTransaction(PurchaseChargeData transactionData) {
        super(transactionData);
        // The same reference is kept both in the inherited transactionData and in this field, so
        // either one reads the same object.
        this.localTransactionData = transactionData;
    }

    public String toString() {
        return "LocalChargeTransaction(transactionData=" + this.localTransactionData + ")";
    }

    public int hashCode() {
        // Needs non-null data; a null value throws NullPointerException here.
        return this.localTransactionData.hashCode();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The instanceof check on this final class means a local transaction never equals a remote
        // or reservation transaction holding the same data.
        if (!(object instanceof LocalChargeTransaction)) {
            return false;
        }
        LocalChargeTransaction localChargeTransaction = (LocalChargeTransaction)object;
        return Intrinsics.areEqual(this.localTransactionData, localChargeTransaction.localTransactionData);
    }
}
