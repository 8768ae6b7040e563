/*
 * Immutable value holder for a product entry: a description, a Price, identifiers for the product,
 * charge point, connector, EVSE and token, badge and subscription flags, a TokenDetailSubscription
 * and a PreAuthorization. Every field is a nullable reference and none is checked, so a Product
 * can be built with any mix of missing values. equals, hashCode and toString each handle null in
 * every slot. equals and hashCode walk the seventeen fields in the same declaration order, so two
 * products with equal values hash alike.
 */
package com.draririo.ev.msp.domain.models.product;

import com.draririo.ev.msp.domain.models.TokenDetailSubscription;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.domain.models.product.PreAuthorization;
import com.draririo.ev.msp.domain.models.product.ProductType;

public final class Product implements Serializable {
    public final String description;
    /**
     * Compared and hashed through Price.equals and Price.hashCode, so amount, currency and
     * transformedAmount all count toward product equality.
     */
    public final Price price;
    public final String productKey;
    public final String name;
    public final ProductType type;
    public final String chargePointId;
    /**
     * A boxed Double, so equality goes through Double.equals: NaN equals NaN, and 0.0 differs from
     * -0.0.
     */
    public final Double connectorId;
    /**
     * Raw List; equality and hashing use the list's own equals and hashCode, which for standard
     * lists compare elements in order.
     */
    public final List priceDescriptions;
    /**
     * Kept apart from badgeIncluded below; the two are never reconciled here, and each takes part
     * in equals and hashCode on its own.
     */
    public final Boolean isBadgeIncluded;
    public final String subscriptionProfile;
    public final Boolean badgeIncluded;
    public final Integer evseId;
    public final String tokenId;
    public final String msFormatedTime;
    public final TokenDetailSubscription tokenDetail;
    public final PreAuthorization preAuthorization;
    public final String costDescriptionLink;

    public Product() {
        // Every one of the seventeen slots is null; such a product hashes to 0, since each step
        // adds 0 and multiplies by 31.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public Product(String description, Price price, String productKey, String name, ProductType type, String chargePointId, Double connectorId, List priceDescriptions, Boolean isBadgeIncluded, String subscriptionProfile, Boolean badgeIncluded, Integer evseId, String tokenId, String msFormatedTime, TokenDetailSubscription tokenDetail, PreAuthorization preAuthorization, String costDescriptionLink) {
        this.description = description;
        this.price = price;
        this.productKey = productKey;
        this.name = name;
        this.type = type;
        this.chargePointId = chargePointId;
        this.connectorId = connectorId;
        this.priceDescriptions = priceDescriptions;
        this.isBadgeIncluded = isBadgeIncluded;
        this.subscriptionProfile = subscriptionProfile;
        this.badgeIncluded = badgeIncluded;
        this.evseId = evseId;
        this.tokenId = tokenId;
        this.msFormatedTime = msFormatedTime;
        this.tokenDetail = tokenDetail;
        this.preAuthorization = preAuthorization;
        this.costDescriptionLink = costDescriptionLink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Product)) {
            return false;
        }
        Product product = (Product) other;
        // areEqual treats two nulls as equal and otherwise calls equals on the left value; type is
        // an enum, so it is compared by identity.
        return Intrinsics.areEqual(this.description, product.description) && Intrinsics.areEqual(this.price, product.price) && Intrinsics.areEqual(this.productKey, product.productKey) && Intrinsics.areEqual(this.name, product.name) && this.type == product.type && Intrinsics.areEqual(this.chargePointId, product.chargePointId) && Intrinsics.areEqual(this.connectorId, product.connectorId) && Intrinsics.areEqual(this.priceDescriptions, product.priceDescriptions) && Intrinsics.areEqual(this.isBadgeIncluded, product.isBadgeIncluded) && Intrinsics.areEqual(this.subscriptionProfile, product.subscriptionProfile) && Intrinsics.areEqual(this.badgeIncluded, product.badgeIncluded) && Intrinsics.areEqual(this.evseId, product.evseId) && Intrinsics.areEqual(this.tokenId, product.tokenId) && Intrinsics.areEqual(this.msFormatedTime, product.msFormatedTime) && Intrinsics.areEqual(this.tokenDetail, product.tokenDetail) && Intrinsics.areEqual(this.preAuthorization, product.preAuthorization) && Intrinsics.areEqual(this.costDescriptionLink, product.costDescriptionLink);
    }

    @Override
    public final int hashCode() {
        String description = this.description;
        // Each step adds a field's hash (0 for null) and multiplies by 31 in declaration order,
        // and the last field is added without a final multiply. Example: with only name set, its
        // hash h is added at the fourth step and then multiplied by 31 thirteen times, wrapping on
        // int overflow.
        int result = (description == null ? 0 : description.hashCode()) * 31;
        Price price = this.price;
        result = (result + (price == null ? 0 : price.hashCode())) * 31;
        String productKey = this.productKey;
        result = (result + (productKey == null ? 0 : productKey.hashCode())) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        ProductType type = this.type;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        String chargePointId = this.chargePointId;
        result = (result + (chargePointId == null ? 0 : chargePointId.hashCode())) * 31;
        Double connectorId = this.connectorId;
        result = (result + (connectorId == null ? 0 : connectorId.hashCode())) * 31;
        List priceDescriptions = this.priceDescriptions;
        result = (result + (priceDescriptions == null ? 0 : priceDescriptions.hashCode())) * 31;
        Boolean isBadgeIncluded = this.isBadgeIncluded;
        result = (result + (isBadgeIncluded == null ? 0 : isBadgeIncluded.hashCode())) * 31;
        String subscriptionProfile = this.subscriptionProfile;
        result = (result + (subscriptionProfile == null ? 0 : subscriptionProfile.hashCode())) * 31;
        Boolean badgeIncluded = this.badgeIncluded;
        result = (result + (badgeIncluded == null ? 0 : badgeIncluded.hashCode())) * 31;
        Integer evseId = this.evseId;
        result = (result + (evseId == null ? 0 : evseId.hashCode())) * 31;
        String tokenId = this.tokenId;
        result = (result + (tokenId == null ? 0 : tokenId.hashCode())) * 31;
        String msFormatedTime = this.msFormatedTime;
        result = (result + (msFormatedTime == null ? 0 : msFormatedTime.hashCode())) * 31;
        TokenDetailSubscription tokenDetail = this.tokenDetail;
        result = (result + (tokenDetail == null ? 0 : tokenDetail.hashCode())) * 31;
        PreAuthorization preAuthorization = this.preAuthorization;
        result = (result + (preAuthorization == null ? 0 : preAuthorization.hashCode())) * 31;
        String costDescriptionLink = this.costDescriptionLink;
        return result + (costDescriptionLink != null ? costDescriptionLink.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Lists the fields in declaration order and prints null for absent ones, using each nested
        // object's own toString.
        sb.append("Product(description=").append(this.description).append(", price=").append(this.price).append(", productKey=").append(this.productKey).append(", name=").append(this.name).append(", type=").append(this.type).append(", chargePointId=").append(this.chargePointId).append(", connectorId=").append(this.connectorId).append(", priceDescriptions=").append(this.priceDescriptions).append(", isBadgeIncluded=").append(this.isBadgeIncluded).append(", subscriptionProfile=").append(this.subscriptionProfile).append(", badgeIncluded=").append(this.badgeIncluded).append(", evseId=").append(this.evseId).append(", tokenId=").append(this.tokenId).append(", msFormatedTime=").append(this.msFormatedTime).append(", tokenDetail=").append(this.tokenDetail).append(", preAuthorization=").append(this.preAuthorization).append(", costDescriptionLink=");
        sb.append(this.costDescriptionLink).append(')');
        return sb.toString();
    }
}
