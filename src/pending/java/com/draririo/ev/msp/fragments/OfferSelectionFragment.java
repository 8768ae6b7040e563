package com.draririo.ev.msp.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.OfferSelectionAdapter;

import b.l_2;

import base.BaseFragment;

import cg.u_2;

import com.draririo.ev.msp.activities.HomeActivity;
import com.draririo.ev.msp.uiModel.PreviousPage;

import app.binding3.OfferSelectionBinding;

import app.home.state.DelegatingObserver;
import delegates.FragmentOwnerProducer;
import delegates.FragmentViewModelInitializer;

import events.NavigateToHomeEvent;
import app.ui.event.OffersEventNone;
import app.ui.event.RedirectToWebSiteSubscription;
import app.ui.event.ResetFilters;
import app.ui.event.ShowLoadingFlagState;

import app.maintenance.ComponentResolver;

import java.io.Serializable;

import app.domain.w_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.charging.uimodel.HeaderMode;

import app.ui3.FragmentEventHandler;
import app.ui3.OfferSelectionAction;
import app.ui3.OfferSelectionBindingInflater;
import app.ui3.OfferSelectionFragmentArgs;
import app.ui3.OfferSelectionFragmentRef;

import utils.CoroutineLauncher;

import app.viewmodel.AccountSetupCoroutine;
import app.viewmodel.ActionEmitCoroutine;
import viewmodels.OfferSelectionViewModel;
import app.viewmodel.PreviousPageMapping;
import app.viewmodel.SubscriptionStatusSuspend;

/**
 * Screen listing subscription offers; its back behaviour depends on the page that opened it.
 */
public final class OfferSelectionFragment extends BaseFragment<OfferSelectionBinding, OfferSelectionViewModel> {

    public final int titleRes;
    public PreviousPage previousPage;


    public final Lazy userSessionDelegate;

    public final Lazy sharedStateDelegate;

    public final OfferSelectionAdapter adapter;

    public final OfferSelectionBindingInflater emptyState;


    public final Lazy viewModelDelegate;


    public OfferSelectionFragment() {
        super();

        emptyState = OfferSelectionBindingInflater.INSTANCE;
        OfferSelectionAdapter offerAdapter = new OfferSelectionAdapter();

        // The adapter starts with a preset empty list until the view model delivers offers.
        offerAdapter.offers = u_2.w;
        adapter = offerAdapter;
        titleRes = com.draririo.ev.msp.slms.R.string.fragment_offer_selection_title;

        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(OfferSelectionFragment.this, 23);
        viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(OfferSelectionFragment.this, ownerProducer, 23));
        OfferSelectionAction sharedStateOwner = new OfferSelectionAction(OfferSelectionFragment.this, 0);
        sharedStateDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, sharedStateOwner, 11));
        userSessionDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 12));
    }


    @Override
    public final mg.f_2 getViewBindingFactory() {
        return emptyState;
    }

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        // Each argument only overrides the current value when present, so a recreated fragment
        // keeps earlier values if a key is absent.
        Bundle args = H;
        if (args != null) {
            Serializable parameterHolder;
            if (Build.VERSION.SDK_INT >= 33) {
                parameterHolder = l_2.D(args);
            } else {
                Serializable serializable = args.getSerializable("previousPage");
                parameterHolder = serializable instanceof PreviousPage ? serializable : null;
            }

            PreviousPage newPage = (PreviousPage) parameterHolder;
            if (newPage != null) {
                this.previousPage = newPage;
            }
        }

        Bundle professionalArgs = H;
        if (professionalArgs != null) {
            String professionalId = professionalArgs.getString("professionalId");
            if (professionalId != null) {
                getViewModel().professionalId = professionalId;
            }
        }

        Bundle vendorArgs = H;
        if (vendorArgs != null) {
            String vendorId = vendorArgs.getString("vendorId");
            if (vendorId != null) {
                getViewModel().vendorId = vendorId;
            }
        }

        // This branch reads the flag and the view model but changes no state.
        if (OfferSelectionFragmentArgs.fromBundle(m0()).getIsFromLogin()) {
            getViewModel();
            OfferSelectionFragmentArgs.fromBundle(m0()).getIsFromLogin();
        }

        // previousPage must reach the view model before the subscription status load starts, since
        // U reads it from there.
        getViewModel().previousPage = previousPage;
        OfferSelectionViewModel viewModel = getViewModel();
        // The loading flag is raised before the coroutine is launched so the spinner shows for the
        // whole request.
        viewModel.events.h(new ShowLoadingFlagState(true));
        CoroutineLauncher.launch(w_2.f(viewModel), null, 0, new SubscriptionStatusSuspend(viewModel, null), 3);
        RecyclerView offersRecycler = ((OfferSelectionBinding) getBinding()).offersRecycler;
        offersRecycler.setAdapter(adapter);
        ((OfferSelectionBinding) getBinding()).deleteBt.setPaintFlags(8);
        ((OfferSelectionBinding) getBinding()).denyBt.setPaintFlags(8);
        AppCompatButton fragmentOfferSelectionOfferDenyBt = ((OfferSelectionBinding) getBinding()).denyBt;
        Intrinsics.checkNotNullExpressionValue(fragmentOfferSelectionOfferDenyBt, "fragmentOfferSelectionOfferDenyBt");
        CoroutineLauncher.onClick(fragmentOfferSelectionOfferDenyBt, new OfferSelectionAction(OfferSelectionFragment.this, 1));
        AppCompatButton fragmentOfferSelectionDetailsOfferBt = ((OfferSelectionBinding) getBinding()).detailsBt;
        Intrinsics.checkNotNullExpressionValue(fragmentOfferSelectionDetailsOfferBt, "fragmentOfferSelectionDetailsOfferBt");

        CoroutineLauncher.onClick(fragmentOfferSelectionDetailsOfferBt, new OfferSelectionAction(OfferSelectionFragment.this, 2));

        adapter.itemClickListener = new OfferSelectionFragmentRef(OfferSelectionFragment.this);

        AppCompatButton fragmentOfferSelectionDeleteBt = ((OfferSelectionBinding) getBinding()).deleteBt;
        Intrinsics.checkNotNullExpressionValue(fragmentOfferSelectionDeleteBt, "fragmentOfferSelectionDeleteBt");
        CoroutineLauncher.onClick(fragmentOfferSelectionDeleteBt, new OfferSelectionAction(OfferSelectionFragment.this, 3));
        getViewModel().events.e(F(), new DelegatingObserver(26, new FragmentEventHandler(3, OfferSelectionFragment.this)));
    }

    @Override
    public final void onContentReady() {
        OfferSelectionViewModel viewModel = getViewModel();
        CoroutineLauncher.launch(w_2.f(viewModel), null, 0, new AccountSetupCoroutine(viewModel, null), 3);
    }

    @Override
    public final void onRetryAction() {
        HomeActivity.Companion.start(n0());
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        this.observeResults();
    }

    @Override
    public final OfferSelectionViewModel getViewModel() {
        return (OfferSelectionViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final boolean U(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            OfferSelectionViewModel viewModel = getViewModel();
            PreviousPage page = viewModel.previousPage;
            // A null page maps to -1 and falls into the default branch. The first three mapped
            // pages return home; otherwise a busy view model emits a no-op event and an idle one
            // resets filters.
            switch (page == null ? -1 : PreviousPageMapping.$SwitchMap$com$total$ev$msp$uiModel$PreviousPage[page.ordinal()]) {
                case 1:
                case 2:
                case 3:
                    viewModel.events.h(NavigateToHomeEvent.INSTANCE);
                    break;
                default:
                    if (viewModel.busy) {
                        viewModel.events.h(OffersEventNone.INSTANCE);
                    } else {
                        viewModel.events.h(ResetFilters.INSTANCE);
                    }
            }

            result = true;
        } else {
            result = super.U(item);
        }

        return result;
    }

    @Override
    public final void Y() {
        super.Y();
        OfferSelectionViewModel viewModel = getViewModel();
        // On resume, a pending website-subscription redirect still held as the latest event
        // triggers the follow-up action.
        if (viewModel.events.d() instanceof RedirectToWebSiteSubscription) {
            CoroutineLauncher.launch(w_2.f(viewModel), null, 0, new ActionEmitCoroutine(viewModel, null), 3);
        }

    }

    @Override
    public final void navigateBack() {
        // Back is only honoured while the header shows a back button.
        if (headerType == HeaderMode.BackHeader) {
            super.navigateBack();
        }

    }

}
