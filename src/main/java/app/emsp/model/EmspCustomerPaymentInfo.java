/*
 * Wraps a single, possibly null card id with value semantics, so that EmspCustomer can compare,
 * hash and print its payment info by that id alone.
 */
package app.emsp.model;

import kotlin.jvm.internal.Intrinsics;

public final class EmspCustomerPaymentInfo {

    public final String cardId;

    public EmspCustomerPaymentInfo(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmspCustomerPaymentInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardId, ((EmspCustomerPaymentInfo) obj).cardId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String cardId = this.cardId;
        // A null cardId hashes to 0. This is consistent with equals, where two null ids are equal.
        if (cardId == null) {
            return 0;
        }
        return cardId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("EmspCustomerPaymentInfo(cardId=").append(this.cardId).append(")").toString();
    }
}
