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

import activity.OnBackPressedDispatcher;

import backpress.BackPressedCallbacks;

import lazy.Lazy;
import lazy.LazyThreadSafetyMode;

import delegates.LazyKt;

import app.fragment.LifecycleOwner;

import app.charging.uimodel.HeaderMode;

import app.camera.lifecycle.Intrinsics;

import app.main.SingleLiveEvent;

import extensions.CoroutineLauncher;

import app.viewmodel.PurchasesViewModel;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;

import app.ui3.FunctionObserver;
import lifecycle.ViewModelLazyFactory;
import lifecycle.ViewModelOwnerProvider;

import app.binding3.FragmentSearchChargeMonitoringBinding;

import app.fragments.SearchChargeMonitoringAnonymousHandler;
import app.fragments.SearchChargeMonitoringInflater;

import navigation.FontProviderHelper;

import functions.Function3;

/**
 * Anonymous variant of the charge-monitoring search screen. Only the tracking-code field is shown;
 * the email/code fields and the anonymous-charge link are hidden.
 */
public final class SearchChargeMonitoringAnonymousFragment extends BaseFragment<FragmentSearchChargeMonitoringBinding, PurchasesViewModel> {
    public static final int $stable = 0;
    public final SearchChargeMonitoringInflater analyticsScreen;
    public HeaderMode headerStyle;
    public final Lazy viewModel$delegate;
    public final int titleRes = R.string.fragment_charge_monitoring_title_header;

    public SearchChargeMonitoringAnonymousFragment() {
        ViewModelOwnerProvider ownerProvider = new ViewModelOwnerProvider(this, 12);
        // With LazyThreadSafetyMode.NONE the view model lookup is unsynchronised, so the delegate
        // must only be read from one thread. The view model is created on the first read.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyFactory(this, ownerProvider, null, 12));
        analyticsScreen = SearchChargeMonitoringInflater.INSTANCE;
        // Starts with a back-and-close header. setHeaderType can replace it, and getHeaderType
        // reports whichever was set last.
        headerStyle = HeaderMode.BackCloseHeader;
    }

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // Returns the same lazily created instance as viewModel$delegate, so the base class and
        // this fragment share one view model.
        return (PurchasesViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        FragmentSearchChargeMonitoringBinding localFragmentSearchChargeMonitoringBinding =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        SearchChargeMonitoringAnonymousHandler handler =
                new SearchChargeMonitoringAnonymousHandler(this, 0);

        localFragmentSearchChargeMonitoringBinding.trackingCodeInput.setListener(handler);
        PurchasesViewModel viewModel = (PurchasesViewModel) viewModel$delegate.getValue();

        SingleLiveEvent singleLiveEvent =
                viewModel.formLiveData;

        LifecycleOwner lifecycleOwner =
                getViewLifecycleOwner();

        SearchChargeMonitoringAnonymousHandler handler3 =
                new SearchChargeMonitoringAnonymousHandler(this, 1);

        // Observed with the view lifecycle owner so a recreated view does not leave an older
        // observer attached.
        singleLiveEvent.observe(lifecycleOwner, new FunctionObserver(14, handler3));
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        headerStyle = headerMode;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        OnBackPressedDispatcher dispatcher =
                requireActivity().onBackPressedDispatcher;

        SearchChargeMonitoringAnonymousHandler handler =
                new SearchChargeMonitoringAnonymousHandler(this, 2);

        LifecycleOwner lifecycleOwner =
                getViewLifecycleOwner();

        // The back callback is registered before the base class builds the view. It is bound to
        // the view lifecycle owner, so it follows the view's lifetime rather than the fragment's.
        BackPressedCallbacks.addCallback(dispatcher, lifecycleOwner, handler);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled = false;

        if (item.getItemId() == R.id.action_close) {
            // Close navigates up twice, which leaves this screen and the destination beneath it in
            // one tap.
            FontProviderHelper.findNavController(this).navigateUp();
            FontProviderHelper.findNavController(this)
                    .navigateUp();
            handled = true;
        } else
            handled = super.onOptionsItemSelected(item);

        return handled;
    }

    @Override

    
    public final void onResume() {
        super.onResume();

        boolean isVisible = false;

        AppCompatButton localAppCompatButton =
                ((FragmentSearchChargeMonitoringBinding)getViewBinding()).chargeButton;

        Intrinsics.checkNotNullExpressionValue(
                localAppCompatButton, "fragmentSearchChargeMonitoringButton");

        // Every resume resets the charge button to disabled, whatever state it had when the screen
        // was left.
        CoroutineLauncher.setEnabledState(localAppCompatButton, false);

        isVisible = true;

        Group localGroup =
                ((FragmentSearchChargeMonitoringBinding)getViewBinding()).trackingCodeGroup;

        Intrinsics.checkNotNullExpressionValue(
                localGroup, "fragmentSearchChargeMonitoringTrackingCodeGroup");

        CoroutineLauncher.setVisible(localGroup, isVisible);

        isVisible = false;

        Group localGroup3 =
                ((FragmentSearchChargeMonitoringBinding)getViewBinding()).emailAndCodeGroup;

        Intrinsics.checkNotNullExpressionValue(
                localGroup3, "fragmentSearchChargeMonitoringEmailAndCodeGroup");

        CoroutineLauncher.setVisible(localGroup3, isVisible);

        isVisible = false;

        AppCompatTextView localAppCompatTextView =
                ((FragmentSearchChargeMonitoringBinding)getViewBinding())
                        .anonymousChargeButton;

        Intrinsics.checkNotNullExpressionValue(
                localAppCompatTextView, "fragmentSearchChargeMoni…ringAnonymousChargeButton");

        CoroutineLauncher.setVisible(localAppCompatTextView, isVisible);

        FragmentSearchChargeMonitoringBinding explanationsBinding =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();
        String explanation =
                getString(R.string.anonymous_explanations_monitoring_charge);

        explanationsBinding.explanations.setText(explanation);

        FragmentSearchChargeMonitoringBinding buttonBinding =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        com.mapbox.maps.plugin.compass.a_2 clickListener =
                new com.mapbox.maps.plugin.compass.a_2(5, this);

        // The click listener is set in onResume, so each resume replaces it with a new instance.
        buttonBinding.chargeButton.setOnClickListener(clickListener);

        FragmentSearchChargeMonitoringBinding inputBinding =
                (FragmentSearchChargeMonitoringBinding)getViewBinding();

        String s2 =
                ((PurchasesViewModel) viewModel$delegate.getValue()).expiryDate;

        // Refills the field from the view model on every resume, overwriting whatever the view
        // still held.
        inputBinding.trackingCodeInput.setInputValue(s2);
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return analyticsScreen;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return headerStyle;
    }
}
