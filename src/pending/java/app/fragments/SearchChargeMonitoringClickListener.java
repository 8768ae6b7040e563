package app.fragments;

import android.view.View;

import com.draririo.ev.msp.fragments.map.SearchChargeMonitoringFragment;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import app.domain.ViewModelScopes;

import app.viewmodel.PendingSessionRefresher;
import app.viewmodel.PurchasesViewModel;

import navigation.FontProviderHelper;

import base.Pair;

import runtime.Intrinsics;

import helpers.CoroutineLauncher;

/**
 * Click handler with two roles by action: 0 opens the anonymous search screen, anything else
 * refreshes pending sessions.
 */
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
                int flag = SearchChargeMonitoringFragment.STATE_FLAG;
                Intrinsics.checkNotNullParameter(searchChargeMonitoringFragment, "this$0");
                // previousPage tells the destination it was reached from transaction search.
                FontProviderHelper.findNavController(searchChargeMonitoringFragment).navigate(R.id.searchChargeMonitoringAnonymousFragment, CoroutineLauncher.bundleOf(new Pair("previousPage", PreviousPage.SEARCH_TRANSACTION)), null);
                break;
            default:
                int otherFlag = SearchChargeMonitoringFragment.STATE_FLAG;
                Intrinsics.checkNotNullParameter(searchChargeMonitoringFragment, "this$0");
                PurchasesViewModel viewModel = searchChargeMonitoringFragment.getViewModel();
                // The refresh runs in the view model scope, so it is cancelled with the view model
                // rather than the view.
                CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, 0, new PendingSessionRefresher(viewModel, null), 3);
                break;
        }
    }
}
