/*
 * Drives the anonymous variant of the charge-monitoring search screen, where the user enters only
 * a tracking code. Construction resolves a PurchasesViewModel scoped to this fragment lazily
 * through Koin, and picks the binding inflater singleton and a back-and-close header. onCreateView
 * registers a back-press callback. onViewBindingReady wires the tracking-code input listener and
 * observes the view model's form event. onResume lays the shared layout out for this variant and
 * refills the input from the view model, so the screen is rebuilt the same way every time it comes
 * back to the foreground.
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

import extensions.ViewExtensions;

import app.viewmodel.PurchasesViewModel;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import app.ui3.FunctionObserver;

import app.binding3.FragmentSearchChargeMonitoringBinding;

import app.fragments.SearchChargeMonitoringAnonymousHandler;
import app.fragments.SearchChargeMonitoringAnonymousTextAfterChanged;
import app.fragments.SearchChargeMonitoringAnonymousBack;
import app.fragments.SearchChargeMonitoringInflater;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function3;

/**
 * Shares its binding type, view model type and title resource with the non-anonymous variant; the
 * two differ in which input group they show and which listeners they attach.
 */
public final class SearchChargeMonitoringAnonymousFragment extends BaseFragment<FragmentSearchChargeMonitoringBinding, PurchasesViewModel> {
    public static final int $stable = 0;
    public final SearchChargeMonitoringInflater analyticsScreen;
    public HeaderMode headerStyle;
    public final Lazy viewModel$delegate;
    /**
     * Title resource handed to the base class through getEmptyTitleId; the non-anonymous variant
     * uses the same one.
     */
    public final int titleRes = R.string.fragment_charge_monitoring_title_header;

    public SearchChargeMonitoringAnonymousFragment() {
        // The owner lambda returns this fragment, so the view model is scoped to it; the Lazy
        // builds it on the first getValue call and returns that same instance afterwards.
        viewModel$delegate = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(PurchasesViewModel.class), null, () -> this, null, null, null);
        analyticsScreen = SearchChargeMonitoringInflater.INSTANCE;
        // Starts as a back-and-close header; setHeaderType can replace it, and getHeaderType
        // reports whichever value was stored last.
        headerStyle = HeaderMode.BackCloseHeader;
    }

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }

    @Override
    public final PurchasesViewModel getViewModel() {
        return (PurchasesViewModel) viewModel$delegate.getValue();
    }

    /**
     * Returns the same lazily resolved instance as getViewModel rather than building a new one.
     */
    public final PurchasesViewModel createViewModel() {
        return getViewModel();
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        SearchChargeMonitoringAnonymousTextAfterChanged handler =
                new SearchChargeMonitoringAnonymousTextAfterChanged(this);

        // Each change to the tracking code goes to a handler that holds this fragment.
        localFragmentSearchChargeMonitoringBinding.trackingCodeInput.setListener(handler);
        PurchasesViewModel viewModel = (PurchasesViewModel) viewModel$delegate.getValue();

        SingleLiveEvent singleLiveEvent =
                viewModel.formLiveData;

        LifecycleOwner lifecycleOwner =
                getViewLifecycleOwner();

        SearchChargeMonitoringAnonymousHandler handler3 =
                new SearchChargeMonitoringAnonymousHandler(this);

        // Tied to the view lifecycle owner rather than the fragment, so each recreated view
        // registers its own observer on formLiveData; the number given to FunctionObserver is
        // passed through as is.
        singleLiveEvent.observe(lifecycleOwner, new FunctionObserver(14, (kotlin.jvm.functions.Function1) handler3));
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        headerStyle = headerMode;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        OnBackPressedDispatcher dispatcher =
                requireActivity().getOnBackPressedDispatcher();

        SearchChargeMonitoringAnonymousBack handler =
                new SearchChargeMonitoringAnonymousBack(this);

        LifecycleOwner lifecycleOwner =
                getViewLifecycleOwner();

        // The view lifecycle owner already exists when onCreateView runs, so it can scope the
        // callback here; the callback starts enabled and lives only as long as that view
        // lifecycle.
        OnBackPressedDispatcherKt.addCallback(dispatcher, lifecycleOwner, true, handler);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled = false;

        // The close item navigates up and counts as handled; any other item falls back to the base
        // class.
        if (item.getItemId() == R.id.action_close) {
            NavHostFragment.findNavController(this).navigateUp();
            NavHostFragment.findNavController(this)
                    .navigateUp();
            handled = true;
        } else
            handled = super.onOptionsItemSelected(item);

        return handled;
    }

    @Override

    
    public final void onResume() {
        // Every resume resets the shared layout for the anonymous variant, so whatever the other
        // variant or an earlier pass left behind is overwritten.
        super.onResume();

        boolean isVisible = false;

        AppCompatButton localAppCompatButton =
                ((FragmentSearchChargeMonitoringBinding)getViewBinding()).chargeButton;

        Intrinsics.checkNotNullExpressionValue(
                localAppCompatButton, "fragmentSearchChargeMonitoringButton");

        // The charge button is disabled on each resume, whatever the input currently holds.
        ViewExtensions.setEnabledState(localAppCompatButton, false);

        isVisible = true;

        Group localGroup =
                ((FragmentSearchChargeMonitoringBinding)getViewBinding()).trackingCodeGroup;

        Intrinsics.checkNotNullExpressionValue(
                localGroup, "fragmentSearchChargeMonitoringTrackingCodeGroup");

        // Only the tracking-code group is shown here; the email-and-code group and the
        // anonymous-charge link below are hidden.
        ViewExtensions.setVisible(localGroup, isVisible);

        isVisible = false;

        Group localGroup3 =
                ((FragmentSearchChargeMonitoringBinding)getViewBinding()).emailAndCodeGroup;

        Intrinsics.checkNotNullExpressionValue(
                localGroup3, "fragmentSearchChargeMonitoringEmailAndCodeGroup");

        ViewExtensions.setVisible(localGroup3, isVisible);

        isVisible = false;

        AppCompatTextView localAppCompatTextView =
                ((FragmentSearchChargeMonitoringBinding)getViewBinding())
                        .anonymousChargeButton;

        Intrinsics.checkNotNullExpressionValue(
                localAppCompatTextView, "fragmentSearchChargeMoni…ringAnonymousChargeButton");

        ViewExtensions.setVisible(localAppCompatTextView, isVisible);

        FragmentSearchChargeMonitoringBinding explanationsBinding =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();
        String explanation =
                getString(R.string.anonymous_explanations_monitoring_charge);

        // The anonymous explanation text replaces whatever text the layout carried.
        explanationsBinding.explanations.setText(explanation);

        FragmentSearchChargeMonitoringBinding buttonBinding =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        com.mapbox.maps.plugin.compass.a_2 clickListener =
                new com.mapbox.maps.plugin.compass.a_2(5, this);

        // The click listener is reattached on every resume, replacing the previous one.
        buttonBinding.chargeButton.setOnClickListener(clickListener);

        FragmentSearchChargeMonitoringBinding inputBinding =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        String s2 =
                ((PurchasesViewModel) viewModel$delegate.getValue()).getExpiryDate();

        // Refills the tracking-code input from the view model's getExpiryDate value, so the input
        // shows what the view model holds at that moment.
        inputBinding.trackingCodeInput.setInputValue(s2);
    }

    @Override
    public final Function3 getViewBindingFactory() {
        // The inflater singleton serves as the three-argument factory the base class uses to build
        // the binding.
        return analyticsScreen;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return headerStyle;
    }
}
