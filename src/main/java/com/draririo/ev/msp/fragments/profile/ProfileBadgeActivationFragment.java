/*
 * Sets up a screen where a badge number is typed and then validated, with a back header and a
 * title taken from a string resource. The view model is resolved lazily through Koin and shared by
 * every handler wired in onViewBindingReady. That method attaches the input watcher and the
 * validate click handler, then copies the subscription id argument into the view model, or leaves
 * the screen if the id is absent. Events from the view model are observed for the view's lifetime,
 * while observeResults is started from onCreate, before any view exists.
 */
package com.draririo.ev.msp.fragments.profile;

import android.os.Bundle;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import app.ui3.FragmentActionDispatcher;
import app.ui3.FragmentEventHandler;
import app.ui3.FunctionObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import com.draririo.ev.msp.slms.R;

import app.binding3.BadgeActivationBinding;

import extensions.ViewExtensions;

import kotlin.jvm.functions.Function3;

import app.charging.uimodel.HeaderMode;

import app.binding.BadgeActivationBindingInflater;

import app.maintenance.ComponentResolver;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import androidx.navigation.fragment.NavHostFragment;

import app.viewmodel.UseCaseViewModel;

import watchers.TextChangeWatcher;

public final class ProfileBadgeActivationFragment extends BaseFragment<BadgeActivationBinding, UseCaseViewModel> {
    /**
     * A singleton inflater returned by getViewBindingFactory, so every instance of this fragment
     * shares the same object.
     */
    public final BadgeActivationBindingInflater headerStyle = BadgeActivationBindingInflater.INFLATER;
    public final Lazy viewModel;
    public final int titleResId;
    public HeaderMode headerType;
    /**
     * Resolved on first use through ComponentResolver (kind 23) and read back by
     * getConfirmationMapper, which casts it to ConfirmationMapper.
     */
    public final Lazy navigator;

    public ProfileBadgeActivationFragment() {
        // The view model is created lazily from the owner supplied by this producer
        kotlin.jvm.functions.Function0 factory = () -> this;
        Lazy viewModelLazy = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(UseCaseViewModel.class), null, factory, null, null, null);
        this.viewModel = viewModelLazy;
        this.titleResId = R.string.fragment_profile_account_subscription_activation_badge;
        this.headerType = HeaderMode.BackHeader;
        // SYNCHRONIZED mode makes concurrent first reads build the component only once.
        this.navigator = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 23));
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return this.headerStyle;
    }

    @Override
    public final int getEmptyTitleId() {
        return R.string.fragment_profile_account_subscription_activation_badge;
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (UseCaseViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        ((BadgeActivationBinding) getViewBinding()).dialogBadgeActivationBadgeNumberInput.addTextChangedListener(new TextChangeWatcher(4, this));
        ViewExtensions.setClickListener(((BadgeActivationBinding) getViewBinding()).dialogBadgeActivationValidateBt, new FragmentActionDispatcher(5, this));
        // A null arguments bundle and a missing key are handled the same way: both give null here.
        String string = this.getArguments() == null ? null : this.getArguments().getString("ProfileBadgeSubscriptionIdArg");
        if (string != null) {
            UseCaseViewModel useCaseViewModel = (UseCaseViewModel) this.viewModel.getValue();
            useCaseViewModel.getClass();
            useCaseViewModel.message = string;
        } else {
            // Without a subscription id there is nothing to activate against, so the screen pops
            // itself.
            NavHostFragment.findNavController(this).navigateUp();
        }
        ((UseCaseViewModel) this.viewModel.getValue()).events.observe(this.getViewLifecycleOwner(), new FunctionObserver(24, (kotlin.jvm.functions.Function1) new FragmentEventHandler(14, this)));
    }

    @Override
    public final void onRetryAction() {
        // With inclusive false the subscriptions list itself stays on the stack and becomes the
        // top destination.
        NavHostFragment.findNavController(this).popBackStack(R.id.profileAccountSubscriptionsFragment, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onViewBindingReady, so getBinding is not yet usable at this
        // point.
        observeResults();
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerType = headerMode;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerType;
    }

    // Written from their callers (FragmentEventHandler kind 14, FragmentActionDispatcher kind 5, watchers.TextChangeWatcher kind 4).
    public final BadgeActivationBinding getBinding() {
        return (BadgeActivationBinding) getViewBinding();
    }

    /** The loader follows the request: shown while it runs. */
    public final void onRetryAction(boolean isLoading) {
        BaseFragment.setLoadingState(this, isLoading);
    }

    public final app.main.ConfirmationMapper getConfirmationMapper() {
        return (app.main.ConfirmationMapper) this.navigator.getValue();
    }
}
