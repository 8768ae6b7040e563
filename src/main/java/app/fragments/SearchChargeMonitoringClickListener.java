/*
 * Handles clicks on the charge monitoring search screen, with the action code set at construction
 * choosing between two behaviours. Code 0 navigates to the anonymous search screen and passes it
 * the page it came from. Any other code starts a pending-session refresh in the view model.
 */
package app.fragments;

import android.view.View;

import com.draririo.ev.msp.fragments.map.SearchChargeMonitoringFragment;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import androidx.lifecycle.ViewModelKt;

import app.viewmodel.PendingSessionRefresherKt;
import app.viewmodel.PurchasesViewModel;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchChargeMonitoringClickListener implements View.OnClickListener {
    public final int action;
    public final SearchChargeMonitoringFragment fragment;

    public SearchChargeMonitoringClickListener(SearchChargeMonitoringFragment searchChargeMonitoringFragment, int action) {
        this.action = action;
        this.fragment = searchChargeMonitoringFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SearchChargeMonitoringFragment searchChargeMonitoringFragment = this.fragment;
        switch(action) {
            case 0:
                                Intrinsics.checkNotNullParameter(searchChargeMonitoringFragment, "this$0");
                // The argument bundle has one entry, key "previousPage", holding
                // PreviousPage.SEARCH_TRANSACTION; no navigation options are passed.
                NavHostFragment.findNavController(searchChargeMonitoringFragment).navigate(R.id.searchChargeMonitoringAnonymousFragment, BundleKt.bundleOf(new Pair("previousPage", PreviousPage.SEARCH_TRANSACTION)), null);
                break;
            default:
                                Intrinsics.checkNotNullParameter(searchChargeMonitoringFragment, "this$0");
                PurchasesViewModel viewModel = searchChargeMonitoringFragment.getViewModel();
                // Launched in viewModelScope with default start, so the refresh is scheduled at
                // once, outlives this click and is cancelled when the view model is cleared;
                // onClick returns without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, k) -> PendingSessionRefresherKt.refreshPendingSession(viewModel, k));
                break;
        }
    }
}
