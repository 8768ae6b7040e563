/*
 * Holds a reference to an AccountTypeSelectionFragment that is set once in the constructor and
 * never reassigned.
 */
package app.ui3;

import com.draririo.ev.msp.fragments.AccountTypeSelectionFragment;

public final class AccountTypeSelectionFragmentRef {
    public final AccountTypeSelectionFragment fragment;

    public AccountTypeSelectionFragmentRef(AccountTypeSelectionFragment outer) {
        this.fragment = outer;
    }
}
