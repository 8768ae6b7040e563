// Written from its callers (app/binding/TransactionHistoryBinder builds it from fragment_profile_transaction_history;
// ProfileTransactionsHistoryFragment and TransactionHistoryEventHandler read the empty view, the list and the loader).
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.TransactionHistoryBinder;
import com.draririo.ev.msp.views.EmptySectionView;

/**
 * Holds the empty view, the list and a ProgressBar in final fields that are set once and never
 * reassigned.
 */
public final class TransactionHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EmptySectionView fragmentProfileTransactionHistoryEmptyView;
    public final RecyclerView fragmentProfileTransactionsHistoryList;
    public final ProgressBar loading;

    /**
     * Arguments are stored in order: the empty view and list go into the id-based names, and the
     * progress bar into the short name loading.
     */
    public TransactionHistoryBinding(ConstraintLayout rootView, EmptySectionView emptyView, RecyclerView list, ProgressBar loading) {
        this.rootView = rootView;
        this.fragmentProfileTransactionHistoryEmptyView = emptyView;
        this.fragmentProfileTransactionsHistoryList = list;
        this.loading = loading;
    }

    /**
     * Returns whatever TransactionHistoryBinder.INSTANCE builds from the same three arguments;
     * this class does no inflation or view lookup itself.
     */
    public static TransactionHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return TransactionHistoryBinder.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
