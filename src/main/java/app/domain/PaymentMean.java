/*
 * Immutable record of a user's stored payment method: identifiers, alias, expiry, card and payment
 * types, a document URL, validity, provider, a default flag and recurrence. Value equality and
 * hashing span all eleven fields in declaration order.
 */
package app.domain;

import com.draririo.ev.msp.domain.models.CardType;
import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.domain.models.ValidityStatus;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMean {
    public final String userId;
    public final String id;
    public final String alias;
    public final String expirationDate;
    public final CardType cardType;
    public final PaymentMeanType type;
    public final String documentUrl;
    public final ValidityStatus validity;
    public final PSPProvidersType pspProvidersType;
    public final boolean defaultMean;
    public final RecurrenceType recurrence;

    /**
     * Arguments are stored as given. No null checks run here, not even for the fields that
     * hashCode later dereferences.
     */
    public PaymentMean(String userId, String id, String alias, String expirationDate, CardType cardType, PaymentMeanType type, String documentUrl, ValidityStatus validity, PSPProvidersType pspProvidersType, boolean defaultMean, RecurrenceType recurrence) {
        this.userId = userId;
        this.id = id;
        this.alias = alias;
        this.expirationDate = expirationDate;
        this.cardType = cardType;
        this.type = type;
        this.documentUrl = documentUrl;
        this.validity = validity;
        this.pspProvidersType = pspProvidersType;
        this.defaultMean = defaultMean;
        this.recurrence = recurrence;
    }

    public String toString() {
        return "PaymentMean(userId=" + this.userId + ", id=" + this.id + ", alias=" + this.alias + ", expirationDate=" + this.expirationDate + ", cardType=" + this.cardType + ", type=" + this.type + ", documentUrl=" + this.documentUrl + ", validity=" + this.validity + ", pspProvidersType=" + this.pspProvidersType + ", defaultMean=" + this.defaultMean + ", recurrence=" + this.recurrence + ")";
    }

    public int hashCode() {
        String text = this.userId;
        // n starts at 0 and is reused twice: first as the null fallback for documentUrl, then to
        // hold the default flag.
        int n = 0;
        int n2 = (text == null ? 0 : text.hashCode()) * 31;
        // id, validity, pspProvidersType and recurrence are hashed without null checks, so
        // hashCode throws NullPointerException if any of them is null.
        n2 = (n2 + this.id.hashCode()) * 31;
        text = this.alias;
        n2 = (n2 + (text == null ? 0 : text.hashCode())) * 31;
        text = this.expirationDate;
        n2 = (n2 + (text == null ? 0 : text.hashCode())) * 31;
        CardType cardType = this.cardType;
        n2 = (n2 + (cardType == null ? 0 : cardType.hashCode())) * 31;
        PaymentMeanType paymentMeanType = this.type;
        n2 = (n2 + (paymentMeanType == null ? 0 : paymentMeanType.hashCode())) * 31;
        text = this.documentUrl;
        n2 = (n2 + (text == null ? n : text.hashCode())) * 31;
        n2 = (n2 + this.validity.hashCode()) * 31;
        n2 = (n2 + this.pspProvidersType.hashCode()) * 31;
        n = this.defaultMean ? 1 : 0;
        // The conditional maps n back to itself: 1 when defaultMean is true and 0 when false,
        // which is the usual boolean contribution.
        n2 = (n2 + (n != 0 ? 1 : n)) * 31;
        return n2 + this.recurrence.hashCode();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaymentMean)) {
            return false;
        }
        PaymentMean paymentMean = (PaymentMean)object;
        if (!Intrinsics.areEqual(this.userId, paymentMean.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, paymentMean.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alias, paymentMean.alias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationDate, paymentMean.expirationDate)) {
            return false;
        }
        // cardType, type, validity, pspProvidersType and recurrence are compared by reference with
        // !=. The string fields use areEqual, so two nulls match.
        if (this.cardType != paymentMean.cardType) {
            return false;
        }
        if (this.type != paymentMean.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documentUrl, paymentMean.documentUrl)) {
            return false;
        }
        if (this.validity != paymentMean.validity) {
            return false;
        }
        if (this.pspProvidersType != paymentMean.pspProvidersType) {
            return false;
        }
        // The first differing field decides the result, and fields are checked in the same order
        // hashCode folds them, from userId to recurrence.
        if (this.defaultMean != paymentMean.defaultMean) {
            return false;
        }
        return this.recurrence == paymentMean.recurrence;
    }

}
