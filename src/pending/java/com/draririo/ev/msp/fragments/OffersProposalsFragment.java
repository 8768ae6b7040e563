package com.draririo.ev.msp.fragments;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import base.BaseFragment;
import app.ui2.BaseViewModel;

import bg.o_2;

import com.draririo.ev.msp.activities.HomeActivity;

import app.binding3.TwoButtonBinding;

import app.home.state.DelegatingObserver;
import delegates.FragmentOwnerProducer;
import delegates.FragmentViewModelInitializer;

import app.fragment.h1_2;

import app.maintenance.ComponentResolver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.main.SingleLiveEvent;

import app.charging.uimodel.HeaderMode;

import app.ui3.FragmentEventHandler;
import app.ui3.OffersProposalsBindingInflater;
import app.ui3.OffersProposalsNavigator;

import utils.CoroutineLauncher;

import viewmodels.OffersProposalsViewModel;

/**
 * Screen proposing offers with two choices; it has no header and back does nothing.
 */
public final class OffersProposalsFragment extends BaseFragment<TwoButtonBinding, OffersProposalsViewModel> {

    public final Lazy sharedStateDelegate;

    public final OffersProposalsBindingInflater viewState;

    public final Lazy viewModelDelegate;

    public final o_2 navControllerDelegate;

    public HeaderMode currentHeaderType;

    public OffersProposalsFragment() {
        super();

        viewState = OffersProposalsBindingInflater.INSTANCE;
        // The empty header pairs with the empty navigateBack below, so this screen can only be
        // left through its buttons.
        currentHeaderType = HeaderMode.EmptyHeader;

        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(OffersProposalsFragment.this, 24);

        // Unlocked lazy view model; access must stay on the main thread.
        viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(OffersProposalsFragment.this, ownerProducer, 24));

        navControllerDelegate = LazyKt.k(new OffersProposalsNavigator(OffersProposalsFragment.this, 2));

        sharedStateDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 13));
    }

    @Override
    public final mg.f_2 getViewBindingFactory() {
        return viewState;
    }


    @Override
    public final int getEmptyTitleId() {
        return com.draririo.ev.msp.slms.R.string.fragment_offers_proposals_title;
    }

    @Override
    public final void onRetryAction() {
        HomeActivity.Companion.start(n0());
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        observeResults();
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        ((TwoButtonBinding) getBinding()).secondButton.setPaintFlags(8);
        SingleLiveEvent events = ((OffersProposalsViewModel) viewModelDelegate.getValue()).events;
        h1_2 lifecycleOwner = F();
        // Observed with the view lifecycle so that events after the view is destroyed are not
        // delivered to stale bindings.
        events.e(lifecycleOwner, new DelegatingObserver(27, new FragmentEventHandler(4, OffersProposalsFragment.this)));

        AppCompatButton fragmentOffersProposalsGoodIdea = ((TwoButtonBinding) getBinding()).firstButton;
        Intrinsics.checkNotNullExpressionValue(fragmentOffersProposalsGoodIdea, "fragmentOffersProposalsGoodIdea");
        CoroutineLauncher.onClick(fragmentOffersProposalsGoodIdea, new OffersProposalsNavigator(OffersProposalsFragment.this, 0));

        AppCompatButton fragmentOffersProposalsThanksBtn = ((TwoButtonBinding) getBinding()).secondButton;
        Intrinsics.checkNotNullExpressionValue(fragmentOffersProposalsThanksBtn, "fragmentOffersProposalsThanksBtn");
        CoroutineLauncher.onClick(fragmentOffersProposalsThanksBtn, new OffersProposalsNavigator(OffersProposalsFragment.this, 1));
    }

    @Override
    public final void setHeaderType(HeaderMode headerType) {
        currentHeaderType = headerType;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return currentHeaderType;
    }

    @Override
    public final void navigateBack() {
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (OffersProposalsViewModel) viewModelDelegate.getValue();
    }

}
