// Written from its callers (app/binding/ProfileInvoicesBindingInflater builds it from fragment_profile_invoices;
// ProfileInvoicesFragment reads the empty view, the list and the refresh view).
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.ProfileInvoicesBindingInflater;
import com.draririo.ev.msp.views.EmptySectionView;

/**
 * There are two SwipeRefreshLayout fields, rootView and refresh, filled from separate constructor
 * arguments; whether they are one view depends only on what the building call passes.
 */
public final class ProfileInvoicesBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final EmptySectionView fragmentProfileInvoicesEmptyView;
    public final RecyclerView fragmentProfileInvoicesList;
    public final SwipeRefreshLayout refresh;

    /**
     * Arguments are stored in order (root, empty view, list, refresh) with no null checks and are
     * never reassigned.
     */
    public ProfileInvoicesBinding(SwipeRefreshLayout rootView, EmptySectionView emptyView, RecyclerView list, SwipeRefreshLayout refresh) {
        this.rootView = rootView;
        this.fragmentProfileInvoicesEmptyView = emptyView;
        this.fragmentProfileInvoicesList = list;
        this.refresh = refresh;
    }

    /**
     * Forwards the three arguments unchanged to ProfileInvoicesBindingInflater.INSTANCE, so
     * attaching to the parent and the view lookup are decided there.
     */
    public static ProfileInvoicesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ProfileInvoicesBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
