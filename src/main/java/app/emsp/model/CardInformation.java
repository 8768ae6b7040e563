/*
 * Holds one stored payment card of a user under an emsp as an immutable value. The constructor
 * sets twelve public final fields once. equals, hashCode and toString all walk the same fields in
 * declaration order, so two equal instances always produce the same hash. Strings and
 * activationData are compared through Intrinsics.areEqual, which treats two nulls as equal.
 * cardType, validity, pspProviders and recurrence are compared by reference.
 */
package app.emsp.model;

import app.domain.RecurrenceType;
import com.draririo.ev.msp.domain.models.CardType;
import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.ValidityStatus;
import kotlin.jvm.internal.Intrinsics;

public final class CardInformation {

    public final String emsp;
    public final String userId;
    public final String cardId;
    public final String cardAlias;
    public final String expirationDate;
    public final CardType cardType;
    public final ActivationData activationData;
    public final ValidityStatus validity;
    public final PSPProvidersType pspProviders;
    public final boolean defaultMean;
    public final RecurrenceType recurrence;
    public final String trackId;

    /**
     * Arguments are stored as given, with no null checks. hashCode, however, dereferences cardId,
     * validity, pspProviders and recurrence directly, so it needs those four to be non-null.
     */
    public CardInformation(String emsp, String userId, String cardId, String cardAlias, String expirationDate, CardType cardType, ActivationData activationData, ValidityStatus validity, PSPProvidersType pspProviders, boolean defaultMean, RecurrenceType recurrence, String trackId) {
        this.emsp = emsp;
        this.userId = userId;
        this.cardId = cardId;
        this.cardAlias = cardAlias;
        this.expirationDate = expirationDate;
        this.cardType = cardType;
        this.activationData = activationData;
        this.validity = validity;
        this.pspProviders = pspProviders;
        this.defaultMean = defaultMean;
        this.recurrence = recurrence;
        this.trackId = trackId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects a null argument, so equals(null) returns false instead
        // of throwing.
        if (!(obj instanceof CardInformation)) {
            return false;
        }
        CardInformation cardInformation = (CardInformation) obj;
        // Intrinsics.areEqual is null-safe: two nulls are equal, one null against a value is
        // unequal, and otherwise the first value's equals decides.
        if (!Intrinsics.areEqual(this.emsp, cardInformation.emsp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, cardInformation.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardId, cardInformation.cardId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardAlias, cardInformation.cardAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationDate, cardInformation.expirationDate)) {
            return false;
        }
        // Compared with != rather than equals, so two values count as equal only when both fields
        // point at the same instance.
        if (this.cardType != cardInformation.cardType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activationData, cardInformation.activationData)) {
            return false;
        }
        if (this.validity != cardInformation.validity) {
            return false;
        }
        if (this.pspProviders != cardInformation.pspProviders) {
            return false;
        }
        if (this.defaultMean != cardInformation.defaultMean) {
            return false;
        }
        if (this.recurrence != cardInformation.recurrence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackId, cardInformation.trackId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String emsp = this.emsp;
        // Each step adds the next field's hash and multiplies by 31; the last field is added
        // without multiplying. A null field contributes 0. Example: if every other field hashed to
        // 0 and defaultMean were true, the result would be 1 × 31 × 31 = 961. Integer overflow
        // simply wraps.
        int result = (emsp == null ? 0 : emsp.hashCode()) * 31;
        String userId = this.userId;
        result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        // cardId has no null guard here, unlike in equals. A CardInformation with a null cardId
        // throws NullPointerException when hashed, for example as a HashMap key.
        result = (result + this.cardId.hashCode()) * 31;
        String cardAlias = this.cardAlias;
        result = (result + (cardAlias == null ? 0 : cardAlias.hashCode())) * 31;
        String expirationDate = this.expirationDate;
        result = (result + (expirationDate == null ? 0 : expirationDate.hashCode())) * 31;
        CardType cardType = this.cardType;
        result = (result + (cardType == null ? 0 : cardType.hashCode())) * 31;
        ActivationData activationData = this.activationData;
        result = (result + (activationData == null ? 0 : activationData.hashCode())) * 31;
        // validity, pspProviders and recurrence are also dereferenced directly, so each must be
        // non-null before hashing.
        result = (this.validity.hashCode() + result) * 31;
        result = (this.pspProviders.hashCode() + result) * 31;
        // The primitive boolean contributes 1 for true and 0 for false.
        result = (result + (this.defaultMean ? 1 : 0)) * 31;
        result = (this.recurrence.hashCode() + result) * 31;
        String trackId = this.trackId;
        return result + (trackId != null ? trackId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces CardInformation(emsp=…, userId=…, …, trackId=…). StringBuilder.append renders
        // null fields as the text null, and activationData appears through its own toString.
        return new StringBuilder("CardInformation(emsp=").append(this.emsp).append(", userId=").append(this.userId)
                .append(", cardId=").append(this.cardId).append(", cardAlias=").append(this.cardAlias).append(", expirationDate=").append(this.expirationDate)
                .append(", cardType=").append(this.cardType).append(", activationData=").append(this.activationData).append(", validity=").append(this.validity)
                .append(", pspProviders=").append(this.pspProviders).append(", defaultMean=").append(this.defaultMean).append(", recurrence=")
                .append(this.recurrence).append(", trackId=").append(this.trackId).append(")").toString();
    }
}
