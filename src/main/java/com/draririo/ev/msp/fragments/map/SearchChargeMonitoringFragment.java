/*
 * Drives the signed-in variant of the charge-monitoring search screen, which asks for an email and
 * a code and offers a link into the anonymous flow. It shares the layout, view model type and
 * title with the anonymous variant but shows the email-and-code group instead of the tracking-code
 * group. The view model is resolved lazily and scoped to this fragment. onCreateView hooks the
 * back press, and onViewBindingReady wires both inputs, the anonymous-charge link and the
 * form-event observer. onResume resets visibility and refills both inputs from the view model each
 * time the screen comes back.
 */
package com.draririo.ev.msp.fragments.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.draririo.ev.msp.slms.R;

import androidx.activity.OnBackPressedDispatcher;

import androidx.activity.OnBackPressedDispatcherKt;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import androidx.lifecycle.LifecycleOwner;

import app.charging.uimodel.HeaderMode;

import kotlin.jvm.internal.Intrinsics;

import app.main.SingleLiveEvent;

import androidx.navigation.fragment.NavHostFragment;

import extensions.ViewExtensions;

import app.viewmodel.PurchasesViewModel;

import app.ui2.BaseFragment;

import app.ui3.FunctionObserver;

import app.binding3.FragmentSearchChargeMonitoringBinding;

import app.fragments.SearchChargeMonitoringClickListener;
import app.fragments.SearchChargeMonitoringViewInflater;
import app.fragments.SearchChargeMonitoringHandler;
import app.fragments.SearchChargeMonitoringNameTextAfterChanged;
import app.fragments.SearchChargeMonitoringCardTextAfterChanged;
import app.fragments.SearchChargeMonitoringBack;

import kotlin.jvm.functions.Function3;

public final class SearchChargeMonitoringFragment extends BaseFragment<FragmentSearchChargeMonitoringBinding, PurchasesViewModel> {
    public static final int $stable = 0;
    public final SearchChargeMonitoringViewInflater analyticsScreen;
    public HeaderMode headerStyle;
    public final Lazy viewModel$delegate;
    /**
     * Same title resource as the anonymous variant, returned to the base class through
     * getEmptyTitleId.
     */
    public final int titleRes = R.string.fragment_charge_monitoring_title_header;

    public SearchChargeMonitoringFragment() {
        // The owner lambda returns this fragment, so the Koin view model is scoped to it and built
        // only on the first getValue call.
        viewModel$delegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(PurchasesViewModel.class), null, () -> this, null, null, null);
        analyticsScreen = SearchChargeMonitoringViewInflater.INSTANCE;
        // Defaults to a close-only header, unlike the anonymous variant's back-and-close header;
        // setHeaderType may change it later.
        headerStyle = HeaderMode.CloseHeader;
    }

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        SearchChargeMonitoringNameTextAfterChanged handler =
                new SearchChargeMonitoringNameTextAfterChanged(this);

        // Email text changes go to their own handler; the code input gets a separate handler
        // below.
        localFragmentSearchChargeMonitoringBinding.emailInput.setListener(handler);

        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding2 =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        SearchChargeMonitoringCardTextAfterChanged codeHandler =
                new SearchChargeMonitoringCardTextAfterChanged(this);

        localFragmentSearchChargeMonitoringBinding2.codeInput.setListener(codeHandler);

        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding3 =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        SearchChargeMonitoringClickListener listener =
                new SearchChargeMonitoringClickListener(this, 0);

        // The same listener class serves the anonymous-charge link and the charge button; the two
        // instances differ only by the second argument, 0 here and 1 for the charge button set in
        // onResume.
        localFragmentSearchChargeMonitoringBinding3.anonymousChargeButton.setOnClickListener(listener);

        // createViewModel returns the lazily resolved instance scoped to this fragment, the same
        // one getViewModel gives.
        PurchasesViewModel viewModel = createViewModel();

        SingleLiveEvent singleLiveEvent =
                viewModel.formLiveData;

        LifecycleOwner lifecycleOwner =
                getViewLifecycleOwner();

        SearchChargeMonitoringHandler formHandler =
                new SearchChargeMonitoringHandler(this);

        // Observed with the view lifecycle owner so each recreated view registers its own
        // observer; the number given to FunctionObserver is passed through as is.
        singleLiveEvent
                .observe(lifecycleOwner,
                        new FunctionObserver(15, (kotlin.jvm.functions.Function1) formHandler));
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        headerStyle = headerMode;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        OnBackPressedDispatcher dispatcher =
                requireActivity().getOnBackPressedDispatcher();

        SearchChargeMonitoringBack handler =
                new SearchChargeMonitoringBack(this);

        LifecycleOwner lifecycleOwner =
                getViewLifecycleOwner();

        // The view lifecycle owner is already created when onCreateView runs; the callback starts
        // enabled and lives only as long as that view lifecycle.
        OnBackPressedDispatcherKt.addCallback(dispatcher, lifecycleOwner, true, handler);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final PurchasesViewModel getViewModel() {
        return (PurchasesViewModel)viewModel$delegate.getValue();
    }

    public final PurchasesViewModel createViewModel() {
        return getViewModel();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled = false;

        // Close navigates up a single time and reports the item handled; other items go to the
        // base class.
        if (item.getItemId() == R.id.action_close) {
            NavHostFragment.findNavController(this).navigateUp();
            handled = true;
        } else
            handled = super.onOptionsItemSelected(item);

        return handled;
    }

    @Override

    
    public final void onResume() {
        // Each resume resets the layout to this variant: charge button disabled, tracking-code
        // group hidden, email-and-code group shown.
        super.onResume();

        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        AppCompatButton localButton6 =
                localFragmentSearchChargeMonitoringBinding.chargeButton;

        Intrinsics.checkNotNullExpressionValue(
                localButton6, "fragmentSearchChargeMonitoringButton");

        ViewExtensions.setEnabledState(
                localButton6, false);

        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding4 =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        Group localGroup3 =
                localFragmentSearchChargeMonitoringBinding4.trackingCodeGroup;

        Intrinsics.checkNotNullExpressionValue(
                localGroup3, "fragmentSearchChargeMonitoringTrackingCodeGroup");

        ViewExtensions.setVisible(
                localGroup3, false);

        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding5 =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        Group localGroup2 =
                localFragmentSearchChargeMonitoringBinding5.emailAndCodeGroup;

        Intrinsics.checkNotNullExpressionValue(
                localGroup2, "fragmentSearchChargeMonitoringEmailAndCodeGroup");

        ViewExtensions.setVisible(
                localGroup2, true);

        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding6 =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        AppCompatTextView localTextView4 =
                localFragmentSearchChargeMonitoringBinding6.anonymousChargeButton;

        Intrinsics.checkNotNullExpressionValue(
                localTextView4, "fragmentSearchChargeMoni…ringAnonymousChargeButton");

        // The anonymous-charge link is shown only when the view model's getEnabled returns true,
        // and that value is read fresh on every resume.
        ViewExtensions.setVisible(
                localTextView4, createViewModel().getEnabled());

        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding7 =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();
        String str =
                getString(R.string.charge_monitoring_explanation);

        // The signed-in explanation text replaces whatever the layout carried.
        localFragmentSearchChargeMonitoringBinding7.explanations.setText(str);

        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding8 =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        SearchChargeMonitoringClickListener listener =
                new SearchChargeMonitoringClickListener(this, 1);

        // The charge button's listener is set here rather than in onViewBindingReady, so it is
        // replaced with a new instance on each resume.
        localFragmentSearchChargeMonitoringBinding8.chargeButton.setOnClickListener(listener);

        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitor5 =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        String s3 =
                createViewModel().getHolderName();

        // Both inputs are refilled on each resume, the email from getHolderName and the code from
        // getCardNumber, so they show what the view model holds at that moment.
        localFragmentSearchChargeMonitor5.emailInput.setInputValue(s3);

        FragmentSearchChargeMonitoringBinding searchChargeMonitor =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        String value =
                createViewModel().getCardNumber();

        searchChargeMonitor.codeInput.setInputValue(value);
    }

    @Override
    public final Function3 getViewBindingFactory() {
        // The inflater singleton is the three-argument factory the base class uses to create the
        // binding.
        return analyticsScreen;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return headerStyle;
    }
}
