/*
 * Immutable value holder for a service product offer: name, description, Price, badge and
 * validation flags, type, billing periodicity, a subEmspList with a selectedSubEmsp, and voucher,
 * vendor and subscription details. The static copy builds a new instance from an existing one,
 * taking each field from the source, from an argument or from a default according to a bitmask.
 * equals and hashCode cover all thirteen fields in the same order.
 */
package com.draririo.ev.msp.domain.models.product;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceProduct implements Serializable {
    /**
     * Primitive, so it is never null, and it hashes as 1 or 0.
     */
    public final boolean badgeIncluded;
    public final BillingPeriodicity billingPeriodicity;
    public final String description;
    public final String name;
    public final Price price;
    public final String productKey;
    public final String selectedSubEmsp;
    public final List subEmspList;
    public final String subscriptionProfile;
    public final ServiceProductType type;
    public final String vendorId;
    public final boolean validationRequired;
    public final String voucherCode;

    /**
     * Stores values without null checks; hashCode later dereferences name, description, price,
     * type, billingPeriodicity and subEmspList directly, so those must be non-null.
     */
    public ServiceProduct(String name, String description, Price price, boolean badgeIncluded, ServiceProductType type, String productKey, String voucherCode, String subscriptionProfile, BillingPeriodicity billingPeriodicity, List subEmspList, String selectedSubEmsp, String vendorId, boolean validationRequired) {
        this.name = name;
        this.description = description;
        this.price = price;
        this.badgeIncluded = badgeIncluded;
        this.type = type;
        this.productKey = productKey;
        this.voucherCode = voucherCode;
        this.subscriptionProfile = subscriptionProfile;
        this.billingPeriodicity = billingPeriodicity;
        this.subEmspList = subEmspList;
        this.selectedSubEmsp = selectedSubEmsp;
        this.vendorId = vendorId;
        this.validationRequired = validationRequired;
    }

    /** Each set bit in mask keeps the matching value of product; otherwise the given value or a default is used. */
    public static ServiceProduct copy(ServiceProduct product, String voucherCode, String selectedSubEmsp, String vendorId, int mask) {
        // Bit values follow constructor parameter order, from 1 (name) up to 4096
        // (validationRequired). With a bit clear, voucherCode, selectedSubEmsp and vendorId take
        // the argument, the two booleans become false, and every other field becomes null.
        String name = (mask & 1) != 0 ? product.name : null;
        String description = (mask & 2) != 0 ? product.description : null;
        Price price = (mask & 4) != 0 ? product.price : null;
        boolean badgeIncluded = (mask & 8) != 0 ? product.badgeIncluded : false;
        ServiceProductType type = (mask & 16) != 0 ? product.type : null;
        String productKey = (mask & 32) != 0 ? product.productKey : null;
        String newVoucherCode = (mask & 64) != 0 ? product.voucherCode : voucherCode;
        String subscriptionProfile = (mask & 128) != 0 ? product.subscriptionProfile : null;
        BillingPeriodicity billingPeriodicity = (mask & 256) != 0 ? product.billingPeriodicity : null;
        List subEmspList = (mask & 512) != 0 ? product.subEmspList : null;
        String newSelectedSubEmsp = (mask & 1024) != 0 ? product.selectedSubEmsp : selectedSubEmsp;
        String newVendorId = (mask & 2048) != 0 ? product.vendorId : vendorId;
        boolean validationRequired = (mask & 4096) != 0 ? product.validationRequired : false;
        // Throws NullPointerException on a null product even when mask is 0 and no field was read.
        product.getClass();
        // These six must end up non-null, so bits 1, 2, 4, 16, 256 and 512 must be set or the call
        // throws. Example: mask 791 sets exactly those bits and keeps those fields. It takes
        // voucherCode, selectedSubEmsp and vendorId from the arguments, leaves productKey and
        // subscriptionProfile null, and sets both booleans to false.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(billingPeriodicity, "billingPeriodicity");
        Intrinsics.checkNotNullParameter(subEmspList, "subEmspList");
        return new ServiceProduct(name, description, price, badgeIncluded, type, productKey, newVoucherCode, subscriptionProfile, billingPeriodicity, subEmspList, newSelectedSubEmsp, newVendorId, validationRequired);
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier fold over the fields that equals compares; the booleans add 1 or 0,
        // and the six required fields are hashed without null checks.
        int result = ((((((((this.name.hashCode() * 31) + this.description.hashCode()) * 31) + this.price.hashCode()) * 31) + (this.badgeIncluded ? 1 : 0)) * 31) + this.type.hashCode()) * 31;
        String productKey = this.productKey;
        result = (result + (productKey == null ? 0 : productKey.hashCode())) * 31;
        String voucherCode = this.voucherCode;
        result = (result + (voucherCode == null ? 0 : voucherCode.hashCode())) * 31;
        String subscriptionProfile = this.subscriptionProfile;
        result = (((((result + (subscriptionProfile == null ? 0 : subscriptionProfile.hashCode())) * 31) + this.billingPeriodicity.hashCode()) * 31) + this.subEmspList.hashCode()) * 31;
        String selectedSubEmsp = this.selectedSubEmsp;
        result = (result + (selectedSubEmsp == null ? 0 : selectedSubEmsp.hashCode())) * 31;
        String vendorId = this.vendorId;
        return ((result + (vendorId != null ? vendorId.hashCode() : 0)) * 31) + (this.validationRequired ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceProduct)) {
            return false;
        }
        ServiceProduct product = (ServiceProduct) other;
        // type and billingPeriodicity are compared by identity, and the other fields through
        // areEqual or primitive ==, matching the fields hashed above.
        return Intrinsics.areEqual(this.name, product.name) && Intrinsics.areEqual(this.description, product.description) && Intrinsics.areEqual(this.price, product.price) && this.badgeIncluded == product.badgeIncluded && this.type == product.type && Intrinsics.areEqual(this.productKey, product.productKey) && Intrinsics.areEqual(this.voucherCode, product.voucherCode) && Intrinsics.areEqual(this.subscriptionProfile, product.subscriptionProfile) && this.billingPeriodicity == product.billingPeriodicity && Intrinsics.areEqual(this.subEmspList, product.subEmspList) && Intrinsics.areEqual(this.selectedSubEmsp, product.selectedSubEmsp) && Intrinsics.areEqual(this.vendorId, product.vendorId) && this.validationRequired == product.validationRequired;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints every field in constructor order, with null for absent optional ones.
        sb.append("ServiceProduct(name=").append(this.name).append(", description=").append(this.description).append(", price=").append(this.price).append(", badgeIncluded=").append(this.badgeIncluded).append(", type=").append(this.type).append(", productKey=").append(this.productKey).append(", voucherCode=").append(this.voucherCode).append(", subscriptionProfile=").append(this.subscriptionProfile).append(", billingPeriodicity=").append(this.billingPeriodicity).append(", subEmspList=").append(this.subEmspList).append(", selectedSubEmsp=").append(this.selectedSubEmsp).append(", vendorId=").append(this.vendorId).append(", validationRequired=");
        sb.append(this.validationRequired).append(')');
        return sb.toString();
    }
}
