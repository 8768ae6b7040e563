/*
 * A card details value made of a validity flag, an alias, an expiration date text and a supported
 * flag. All four fields take part in equals, hashCode and toString, always in the same order.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayRegisteredCard extends ErrorEvent2 {
    public final String cardAlias;
    public final boolean cardSupported;
    public final String expirationCardDate;
    public final boolean isCardValid;

    /**
     * The parameter order differs from the order in which the fields are declared; here the two
     * booleans come first and last.
     */
    public DisplayRegisteredCard(boolean isCardValid, String cardAlias, String expirationCardDate, boolean cardSupported) {
        this.isCardValid = isCardValid;
        this.cardAlias = cardAlias;
        this.expirationCardDate = expirationCardDate;
        this.cardSupported = cardSupported;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayRegisteredCard)) {
            return false;
        }
        DisplayRegisteredCard displayRegisteredCard = (DisplayRegisteredCard) obj;
        // Both string fields may be null; Intrinsics.areEqual is used for them while the two flags are compared
        // directly as primitives.
        if (this.isCardValid != displayRegisteredCard.isCardValid || !Intrinsics.areEqual(this.cardAlias, displayRegisteredCard.cardAlias) || !Intrinsics.areEqual(this.expirationCardDate, displayRegisteredCard.expirationCardDate) || this.cardSupported != displayRegisteredCard.cardSupported) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in constructor order with multiplier 31, and a null string counts as
        // 0. Example: a valid card with null alias and date that is not supported gives 1*31=31,
        // then (31+0)*31=961, then 961*31+0=29791.
        int validHash = (this.isCardValid ? 1 : 0) * 31;
        String alias = this.cardAlias;
        int aliasHash = (validHash + (alias == null ? 0 : alias.hashCode())) * 31;
        String expiration = this.expirationCardDate;
        return ((aliasHash + (expiration != null ? expiration.hashCode() : 0)) * 31) + (this.cardSupported ? 1 : 0);
    }

    @Override
    public final String toString() {
        // A null alias or date prints as the word null.
        return "DisplayRegisteredCard(isCardValid=" + this.isCardValid + ", cardAlias=" + this.cardAlias + ", expirationCardDate=" + this.expirationCardDate + ", cardSupported=" + this.cardSupported + ")";
    }
}
