/*
 * Offer event that also implements AccountTypeUiEvent and carries one AccountType. Two instances
 * are equal when they hold the same account type by reference identity.
 */
package app.ui.event;

import com.draririo.ev.msp.domain.models.account.AccountType;

public final class GoToForcedOfferPage extends OfferEvent implements AccountTypeUiEvent {
    public final AccountType accountType;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoToForcedOfferPage)) {
            return false;
        }
        if (this.accountType == ((GoToForcedOfferPage) other).accountType) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls accountType.hashCode() directly, so it needs the non-null account type that the
        // constructor does not enforce.
        return this.accountType.hashCode();
    }

    @Override
    public final String toString() {
        return "GoToForcedOfferPage(accountType=" + this.accountType + ")";
    }

    public GoToForcedOfferPage(AccountType accountType) {
        this.accountType = accountType;
    }
}
