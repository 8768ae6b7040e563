/*
 * Immutable OffersAction holding an optional AccountType. Equality and hash depend only on that
 * value.
 */
package app.ui.event;

import com.draririo.ev.msp.domain.models.account.AccountType;

public final class RedirectToOffersSelectionState extends OffersAction {

    public final AccountType accountType;

    public RedirectToOffersSelectionState(AccountType accountType) {
        this.accountType = accountType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedirectToOffersSelectionState)) {
            return false;
        }

        RedirectToOffersSelectionState otherState = (RedirectToOffersSelectionState) other;
        // Compares by identity with !=, so two states match only when they hold the very same
        // AccountType object or both hold null; equals on AccountType is not consulted.
        if (accountType != otherState.accountType) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null account type hashes to 0. Otherwise the object's own hashCode is used.
        if (accountType == null) {
            return 0;
        }

        return accountType.hashCode();
    }

    @Override
    public String toString() {
        return "RedirectToOffersSelection(accountType=" + accountType + ")";
    }
}
