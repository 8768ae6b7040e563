// Written from its callers (AccountPendingAccessBindingInflater, AccountPendingAccessFragment, AccountPendingAccessCallback, b_2 kind 25):
// the view binding of fragment_account_pending_access (firstLoginView: the phone-number group; pendingTermsView: the terms title group).
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.phoneNumber.PhoneNumberView;

/**
 * Holds the pending-access screen's views as public final fields, so callers read them directly
 * instead of looking them up by id. It inflates nothing itself.
 */
public final class AccountPendingAccessBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton fragmentPendingAccessAccountAcceptBt;
    /**
     * Changing this Group's visibility changes every view tied to it at once, not just one view.
     */
    public final Group firstLoginView;
    public final PhoneNumberView phoneNumberView;
    public final AppCompatButton fragmentPendingAccessAccountSignOutBt;
    public final RecyclerView termsList;
    /**
     * Another Group: like firstLoginView, it has no content of its own and only drives the
     * visibility of its members.
     */
    public final Group pendingTermsView;

    /**
     * Stores each argument as given, with no null check, so a null shows up only when a caller
     * touches that field.
     */
    public AccountPendingAccessBinding(ConstraintLayout root, AppCompatButton fragmentPendingAccessAccountAcceptBt, Group firstLoginView,
            PhoneNumberView phoneNumberView, AppCompatButton fragmentPendingAccessAccountSignOutBt, RecyclerView termsList, Group pendingTermsView) {
        this.root = root;
        this.fragmentPendingAccessAccountAcceptBt = fragmentPendingAccessAccountAcceptBt;
        this.firstLoginView = firstLoginView;
        this.phoneNumberView = phoneNumberView;
        this.fragmentPendingAccessAccountSignOutBt = fragmentPendingAccessAccountSignOutBt;
        this.termsList = termsList;
        this.pendingTermsView = pendingTermsView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
