/*
 * Lets the user choose one of their contracts from a list before confirming, with the purchase
 * recap from the arguments shown alongside. When the binding is ready, a StartCollect coroutine
 * starts in the view model's scope, and the view model's stateEvent is observed for the view's
 * lifetime. A row or check box tap flows from SubscriptionListAdapter back to onSubscriptionClick.
 * That method commits the adapter's pending row, stores the contract on the SubscriptionViewModel
 * and enables the confirm button. The activity-result launcher is registered in the constructor,
 * and onCreate calls observeResults after the base setup.
 */
package com.draririo.ev.msp.fragments;

import app.ui.adapters.SubscriptionListAdapter;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.foundation.b_2;

import app.ui2.BaseFragment;
import app.ui2.BaseViewModel;
import app.ui2.PaymentResultHandler;

import app.binding3.BadgeSelectionBinding;

import listeners.SubscriptionClickListener;

import app.ui.ClickListener;

import com.draririo.ev.msp.domain.models.account.UserContract;
import com.draririo.ev.msp.slms.R;

import contracts.ResultContract;

import app.home.state.DelegatingObserver;
import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import app.ui3.FragmentArgs;
import app.ui3.PaymentRecyclerTouchListener;
import app.ui3.SubscriptionListBindingInflater;

import kotlin.jvm.functions.Function3;

import app.maintenance.ComponentResolver;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlinx.coroutines.BuildersKt;

import androidx.activity.result.ActivityResultLauncher;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.PurchaseData;

import app.viewmodel.SubscriptionViewModel;
import app.viewmodel.StartCollect;

import extensions.ViewExtensions;

public final class BadgeSelectionFragment extends BaseFragment<BadgeSelectionBinding, SubscriptionViewModel> implements SubscriptionClickListener {

    public final int titleResId;
    public HeaderMode headerStyle;
    /**
     * Koin view model scoped to this fragment; createViewModel and getViewModel both read this
     * same instance.
     */
    public final Lazy viewModel;
    public final SubscriptionListBindingInflater navigation;
    /**
     * The adapter gets this fragment as its SubscriptionClickListener, so row and check box taps
     * come back to onSubscriptionClick and onSubscriptionCheckBoxClick.
     */
    public final SubscriptionListAdapter contractAdapter;
    /**
     * SYNCHRONIZED means that if several threads reach it first at the same time, the resolver
     * still runs only once.
     */
    public final Lazy sharedViewModel;
    public final ActivityResultLauncher activityLauncher;

    public BadgeSelectionFragment() {
        this.titleResId = R.string.subscription_selection_reservation_title_header;
        this.headerStyle = HeaderMode.BackCloseHeader;

        this.viewModel = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(SubscriptionViewModel.class), null, () -> this, null, null, null);

        this.navigation = SubscriptionListBindingInflater.INSTANCE;
        this.contractAdapter = new SubscriptionListAdapter(this);
        this.sharedViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 7));
        ResultContract contract = new ResultContract();
        // Registration must happen before the fragment is created, which doing it in the
        // constructor guarantees; results are delivered to PaymentResultHandler.
        this.activityLauncher = registerForActivityResult(contract, new PaymentResultHandler(this, 1));
    }

    @Override
    public final int getEmptyTitleId() {
        return this.titleResId;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        SubscriptionViewModel reservationViewModel = createViewModel();
        reservationViewModel.getClass();
        CoroutineScope scope = ViewModelKt.getViewModelScope(reservationViewModel);
        // Runs in viewModelScope, so the collection lasts until the view model is cleared rather
        // than stopping with the view.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new StartCollect(reservationViewModel).run(c));

        // Observed with the view's lifecycle owner, so delivery stops in onDestroyView and a
        // rebuilt view registers a fresh observer.
        createViewModel().stateEvent.observe(getViewLifecycleOwner(), new DelegatingObserver(13, new b_2(27, this)));

        ((BadgeSelectionBinding) getViewBinding()).recyclerView.setAdapter(this.contractAdapter);
        // Item touches in the list also pass through this PaymentRecyclerTouchListener.
        PaymentRecyclerTouchListener paymentRecyclerTouchListener = new PaymentRecyclerTouchListener();
        ((BadgeSelectionBinding) getViewBinding()).recyclerView.addOnItemTouchListener(paymentRecyclerTouchListener);

        AppCompatButton button = ((BadgeSelectionBinding) getViewBinding()).confirmButton;
        Intrinsics.checkNotNullExpressionValue(button, "fragmentSubscriptionConfirmBt");

        // Confirm taps are handed to a ClickListener holding this fragment.
        ViewExtensions.onClick(button, new ClickListener(24, this));

        // Uses the same API-level split as the anonymous recap screen: a typed getter on API 33+,
        // and an instanceof-checked getSerializable below that. Unlike that screen, this one
        // leaves the recap visible when no data is found.
        Bundle args = getArguments();
        if (args != null) {
            Serializable obj;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                obj = FragmentArgs.getPurchaseData(args);
            } else {
                Serializable serializable = args.getSerializable("ARG_PURCHASE_DATA");
                obj = serializable instanceof PurchaseData ? serializable : null;
            }
            PurchaseData purchaseData = (PurchaseData) obj;

            if (purchaseData != null) {
                ((BadgeSelectionBinding) getViewBinding()).recapDetails.showDetails(purchaseData);
            }
        }
    }

    @Override
    public final void onRetryAction() {
        // Retry ends the whole host activity, not just this fragment.
        requireActivity().finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base fragment's own setup is done first.
        observeResults();
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerStyle = headerMode;
    }

    public final SubscriptionViewModel createViewModel() {
        return (SubscriptionViewModel) this.viewModel.getValue();
    }

    public final void setSelectedContract(UserContract dataUserContractItem) {
        // A null contract is rejected with an exception before anything changes.
        Intrinsics.checkNotNullParameter(dataUserContractItem, "dataUserContractItem");

        SubscriptionViewModel reservationViewModel = createViewModel();
        reservationViewModel.getClass();

        // The choice is kept on the view model, which outlives this view. The confirm button is
        // enabled only from here, once a contract exists.
        reservationViewModel.userContract = dataUserContractItem;

        AppCompatButton button = ((BadgeSelectionBinding) getViewBinding()).confirmButton;
        Intrinsics.checkNotNullExpressionValue(button, "fragmentSubscriptionConfirmBt");

        ViewExtensions.setButtonEnabled(button, true);
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return this.navigation;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerStyle;
    }

    @Override
    public final BaseViewModel getViewModel() {
        return createViewModel();
    }

    /** A tapped contract row becomes the selected one (its check box and shade follow). */
    @Override
    public final void onSubscriptionClick(UserContract userContract) {
        // Relies on the adapter having set pendingPosition to the tapped row before calling back.
        // For example, pending 2 and selected 0 gives selected 2, and the full redraw clears the
        // mark on row 0.
        this.contractAdapter.selectedPosition = this.contractAdapter.pendingPosition;
        this.contractAdapter.notifyDataSetChanged();
        setSelectedContract(userContract);
    }

    @Override
    public final void onSubscriptionCheckBoxClick(UserContract userContract, boolean checked) {
        // The checked flag is ignored: unticking a box still selects that contract, the same as a
        // row tap.
        onSubscriptionClick(userContract);
    }
}
