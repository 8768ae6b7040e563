/*
 * Shows a two-button offers proposal screen whose view model events go to FragmentEventHandler
 * kind 4. The first and second buttons hand off to OffersProposalsNavigator kinds 0 and 1, and
 * kind 2 builds the lazily created navigation controller. Results are observed from onCreate,
 * retry opens the home screen, and the header starts empty.
 */
package com.draririo.ev.msp.fragments;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import app.home.state.HomeNavigator;

import app.binding3.TwoButtonBinding;

import app.home.state.DelegatingObserver;
import kotlin.jvm.JvmClassMappingKt;

import androidx.lifecycle.LifecycleOwner;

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

import extensions.ViewExtensions;

import app.viewmodel.OffersProposalsViewModel;

public final class OffersProposalsFragment extends BaseFragment<TwoButtonBinding, OffersProposalsViewModel> {

    /**
     * Resolved lazily under a lock by ComponentResolver kind 13.
     */
    public final Lazy sharedStateDelegate;

    public final OffersProposalsBindingInflater viewState;

    /**
     * Koin view model scoped to this fragment; getViewModel and onViewBindingReady both read this
     * one instance.
     */
    public final Lazy viewModelDelegate;

    /**
     * Built on first use by OffersProposalsNavigator kind 2.
     */
    public final Lazy navControllerDelegate;

    public HeaderMode currentHeaderType;

    public OffersProposalsFragment() {
        super();

        viewState = OffersProposalsBindingInflater.INSTANCE;
        // EmptyHeader by default; setHeaderType replaces it and getHeaderType returns it.
        currentHeaderType = HeaderMode.EmptyHeader;

        viewModelDelegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(OffersProposalsViewModel.class), null, () -> this, null, null, null);

        navControllerDelegate = LazyKt.lazy(new OffersProposalsNavigator(OffersProposalsFragment.this, 2));

        sharedStateDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 13));
    }

    @Override
    public final kotlin.jvm.functions.Function3 getViewBindingFactory() {
        return viewState;
    }


    @Override
    public final int getEmptyTitleId() {
        return com.draririo.ev.msp.slms.R.string.fragment_offers_proposals_title;
    }

    @Override
    public final void onRetryAction() {
        // Each retry opens home through a new HomeNavigator.
        new HomeNavigator().openHome(requireContext());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeResults();
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        ((TwoButtonBinding) getViewBinding()).secondButton.setPaintFlags(8);
        // The second button has just been given paint flags 8 (Paint.UNDERLINE_TEXT_FLAG), which
        // replaces its other paint flags. Events are then observed on the view lifecycle.
        SingleLiveEvent events = ((OffersProposalsViewModel) viewModelDelegate.getValue()).events;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        events.observe(lifecycleOwner, new DelegatingObserver(27, new FragmentEventHandler(4, OffersProposalsFragment.this)));

        AppCompatButton fragmentOffersProposalsGoodIdea = ((TwoButtonBinding) getViewBinding()).firstButton;
        Intrinsics.checkNotNullExpressionValue(fragmentOffersProposalsGoodIdea, "fragmentOffersProposalsGoodIdea");
        ViewExtensions.onClick(fragmentOffersProposalsGoodIdea, new OffersProposalsNavigator(OffersProposalsFragment.this, 0));

        AppCompatButton fragmentOffersProposalsThanksBtn = ((TwoButtonBinding) getViewBinding()).secondButton;
        Intrinsics.checkNotNullExpressionValue(fragmentOffersProposalsThanksBtn, "fragmentOffersProposalsThanksBtn");
        ViewExtensions.onClick(fragmentOffersProposalsThanksBtn, new OffersProposalsNavigator(OffersProposalsFragment.this, 1));
    }

    @Override
    public final void setHeaderType(HeaderMode headerType) {
        currentHeaderType = headerType;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return currentHeaderType;
    }

    /**
     * The empty body makes navigateBack do nothing on this screen, so leaving depends on the two
     * buttons or other navigation.
     */
    @Override
    public final void navigateBack() {
    }

    /**
     * Typed as BaseViewModel for the base class, but returns the same OffersProposalsViewModel
     * that onViewBindingReady reads directly.
     */
    @Override
    public final BaseViewModel getViewModel() {
        return (OffersProposalsViewModel) viewModelDelegate.getValue();
    }

}
