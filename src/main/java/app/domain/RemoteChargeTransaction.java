/*
 * Remote-charge variant of ChargeTransaction2, identified as a value by its purchase data alone.
 */
package app.domain;

import com.draririo.ev.msp.domain.models.PurchaseChargeData;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteChargeTransaction extends ChargeTransaction2 {
    public final PurchaseChargeData remoteTransactionData;

    public RemoteChargeTransaction(PurchaseChargeData transactionData) {
        super(transactionData);
        // Stores the same reference that the constructor passed to the base class, so
        // transactionData and remoteTransactionData always point to one object.
        this.remoteTransactionData = transactionData;
    }

    public String toString() {
        return "RemoteChargeTransaction(transactionData=" + this.remoteTransactionData + ")";
    }

    public int hashCode() {
        // Null data is not guarded, so hashing throws NullPointerException when the data is null.
        return this.remoteTransactionData.hashCode();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // As this class is final, instanceof admits only remote transactions. A local or
        // reservation transaction with identical data never matches.
        if (!(object instanceof RemoteChargeTransaction)) {
            return false;
        }
        RemoteChargeTransaction remoteChargeTransaction = (RemoteChargeTransaction)object;
        return Intrinsics.areEqual(this.remoteTransactionData, remoteChargeTransaction.remoteTransactionData);
    }
}
