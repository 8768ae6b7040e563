/*
 * Serializable carrier for four payment authorisation strings, each stored as given and each
 * allowed to be null. Two instances are equal when every field matches, with a null matching a
 * null, and hashCode mixes the same four fields so it agrees with equals.
 */
package app.charging.uimodel;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AuthorisationPayment implements Serializable {
    public final String preAuthorization;
    public final String orderId;
    public final String verificationCode;
    public final String transactionId;

    public AuthorisationPayment(String preAuthorization, String orderId, String verificationCode, String transactionId) {
        this.preAuthorization = preAuthorization;
        this.orderId = orderId;
        this.verificationCode = verificationCode;
        this.transactionId = transactionId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthorisationPayment)) {
            return false;
        }
        AuthorisationPayment authorisationPayment = (AuthorisationPayment) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a field
        // that is missing on both sides does not break equality.
        if (!Intrinsics.areEqual((Object) this.preAuthorization, (Object) authorisationPayment.preAuthorization)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.orderId, (Object) authorisationPayment.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.verificationCode, (Object) authorisationPayment.verificationCode)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.transactionId, (Object) authorisationPayment.transactionId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each null field contributes 0 before the running total is multiplied by 31, so the hash
        // never throws, and the field order here matches the order in equals.
        return ((((((preAuthorization == null ? 0 : preAuthorization.hashCode()) * 31) + (orderId == null ? 0 : orderId.hashCode())) * 31) + (verificationCode == null ? 0 : verificationCode.hashCode())) * 31) + (transactionId != null ? transactionId.hashCode() : 0);
    }

    public String toString() {
        return "AuthorisationPayment(preAuthorization=" + this.preAuthorization + ", orderId=" + this.orderId + ", verificationCode=" + this.verificationCode + ", transactionId=" + this.transactionId + ')';
    }
}
