/*
 * Bundles the product, vendor id, EVSE name, connector code and reservation duration needed to
 * build an order. It is an immutable Serializable value; equality and hashing cover all five
 * fields, and two getters return the vendor id and the product.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.domain.models.ConnectorCode;
import com.draririo.ev.msp.domain.models.product.Product;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Data required to prepare an order
 */
public final class PurchaseData implements Serializable {

    /** Product related to that purchase */
    public final Product product;
    /** Vendor ID */
    public final String vendorId;
    /** EVSE name */
    public final String evseName;
    /** Connector type */
    public final ConnectorCode connectorCode;

    /** Reservation duration */
    public final String reservationDuration;

    public PurchaseData(Product product, String vendorId, String evseName,
                        ConnectorCode connectorCode,
                        String reservationDuration) {
        // No argument is null-checked, but hashCode dereferences product and connectorCode
        // directly, so both must be non-null before the object is hashed.
        this.product = product;
        this.vendorId = vendorId;
        this.evseName = evseName;
        this.connectorCode = connectorCode;
        this.reservationDuration = reservationDuration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseData)) return false;
        PurchaseData that = (PurchaseData) other;
        if (!Intrinsics.areEqual(this.product, that.product)) return false;
        if (!Intrinsics.areEqual(this.vendorId, that.vendorId)) return false;
        if (!Intrinsics.areEqual(this.evseName, that.evseName)) return false;
        // The connector code is compared by reference, not with equals.
        if (this.connectorCode != that.connectorCode) return false;
        if (!Intrinsics.areEqual(this.reservationDuration, that.reservationDuration)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five fields with multiplier 31 in constructor order; the three strings
        // contribute 0 when null.
        int result = product.hashCode();
        result = 31 * result + (vendorId == null ? 0 : vendorId.hashCode());
        result = 31 * result + (evseName == null ? 0 : evseName.hashCode());
        result = 31 * result + (connectorCode.hashCode());
        result = 31 * result + (reservationDuration == null ? 0 : reservationDuration.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PurchaseData(product=" + product + ", vendorId=" + vendorId + ", evseName=" + evseName + ", connectorCode=" + connectorCode + ", reservationDuration=" + reservationDuration + ')';
    }

    // Getters its Java callers use (PaymentBaseFragment).
    public final String getVendorId() {
        return vendorId;
    }

    public final Product getProduct() {
        return product;
    }
}
