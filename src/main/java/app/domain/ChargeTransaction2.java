/*
 * Abstract serializable base for charge transactions; it holds the purchase data that each of the
 * local, remote and reservation subclasses passes up.
 */
package app.domain;

import com.draririo.ev.msp.domain.models.PurchaseChargeData;

import java.io.Serializable;

public abstract class ChargeTransaction2 implements Serializable {
    public final PurchaseChargeData transactionData;

    public ChargeTransaction2(PurchaseChargeData transactionData) {
        this.transactionData = transactionData;
    }
}
