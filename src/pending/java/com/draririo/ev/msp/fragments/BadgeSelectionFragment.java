package com.draririo.ev.msp.fragments;

import adapters.ContractAdapter;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.foundation.UiEventHandler;

import app.ui2.BaseFragment;
import app.ui2.PaymentResultHandler;

import app.binding3.BadgeSelectionBinding;

import callbacks.BadgeSelectionListener;

import app.ui.ClickListener;

import com.draririo.ev.msp.domain.models.account.UserContract;
import com.draririo.ev.msp.slms.R;

import contracts.ResultContract;

import app.home.state.DelegatingObserver;
import app.home.state.LazyInitLambda;
import app.home.state.ViewModelLambda;

import app.ui3.FragmentArgs;
import app.ui3.PaymentRecyclerTouchListener;
import app.ui3.SubscriptionListBindingInflater;

import functions.Function3;

import app.maintenance.ComponentResolver;

import intrinsics.Intrinsics;

import java.io.Serializable;

import lazyinit.LazyKt;

import result.ResultLauncher;

import app.domain.ViewModelScopes;

import stdlib.Lazy;
import stdlib.LazyThreadSafetyMode;

import support.CoroutineScope;

import app.charging.uimodel.HeaderMode;
import app.charging.uimodel.PurchaseData;

import app.viewmodel.ReservationViewModel;
import app.viewmodel.StartCollect;

import viewutils.CoroutineLauncher;

/**
 * Lets the user pick a contract (badge) for a reservation; the confirm button starts off disabled
 * and is enabled once a contract is chosen.
 */
public final class BadgeSelectionFragment extends BaseFragment<BadgeSelectionBinding, ReservationViewModel> implements BadgeSelectionListener {

    public final int titleResId;
    public HeaderMode headerStyle;
    public final Lazy viewModel;
    public final SubscriptionListBindingInflater navigation;
    public final ContractAdapter contractAdapter;
    public final Lazy sharedViewModel;
    public final ResultLauncher activityLauncher;

    public BadgeSelectionFragment() {
        this.titleResId = R.string.subscription_selection_reservation_title_header;
        this.headerStyle = HeaderMode.BackCloseHeader;

        ViewModelLambda factoryProducer = new ViewModelLambda(this, 10);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitLambda(this, factoryProducer, 10));

        this.navigation = SubscriptionListBindingInflater.INSTANCE;
        this.contractAdapter = new ContractAdapter(this);
        // The shared model uses SYNCHRONIZED, unlike the screen model, so it may be resolved from
        // any thread.
        this.sharedViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 7));
        ResultContract contract = new ResultContract();
        // Must be registered in the constructor: activity-result launchers have to be registered
        // before the fragment reaches STARTED.
        this.activityLauncher = registerForActivityResult(new PaymentResultHandler(this, 1), contract);
    }

    @Override
    public final int getEmptyTitleId() {
        return this.titleResId;
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        ReservationViewModel reservationViewModel = createViewModel();
        reservationViewModel.getClass();
        CoroutineScope scope = ViewModelScopes.getViewModelScope(reservationViewModel);
        // Starts the view model's collection in its own scope, so it runs for the view model's
        // lifetime and not the view's.
        CoroutineLauncher.launch(scope, null, 0, new StartCollect(reservationViewModel, null), 3);

        // Observed with the view lifecycle owner so the observer is removed when the view is
        // destroyed and is not added twice on recreation.
        createViewModel().errorMapper.observe(getViewLifecycleOwner(), new DelegatingObserver(13, new UiEventHandler(27, this)));

        ((BadgeSelectionBinding) getViewBinding()).recyclerView.setAdapter(this.contractAdapter);
        PaymentRecyclerTouchListener paymentRecyclerTouchListener = new PaymentRecyclerTouchListener();
        ((BadgeSelectionBinding) getViewBinding()).recyclerView.addOnItemTouchListener(paymentRecyclerTouchListener);

        AppCompatButton button = ((BadgeSelectionBinding) getViewBinding()).confirmButton;
        Intrinsics.checkNotNullExpressionValue(button, "fragmentSubscriptionConfirmBt");

        CoroutineLauncher.onClick(button, new ClickListener(24, this));

        // The recap is optional here: with no valid PurchaseData the recap view keeps its empty
        // state and is not hidden.
        Bundle args = this.arguments;
        if (args != null) {
            Serializable obj;
            if (Build.VERSION.SDK_INT >= 33) {
                obj = FragmentArgs.getPurchaseData(args);
            } else {
                Serializable serializable = args.getSerializable("ARG_PURCHASE_DATA");
                obj = serializable instanceof PurchaseData ? serializable : null;
            }
            PurchaseData purchaseData = (PurchaseData) obj;

            if (purchaseData != null) {
                ((BadgeSelectionBinding) getViewBinding()).recapDetails.bind(purchaseData);
            }
        }
    }

    /**
     * Retry does not reload anything; it closes the whole host activity.
     */
    @Override
    public final void onRetryAction() {
        requireActivity().finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before any view exists, so results delivered while the view is
        // recreated are still received.
        observeResults();
    }

    @Override
    public final void setHeaderType(HeaderMode headerMode) {
        this.headerStyle = headerMode;
    }

    @Override
    public final ReservationViewModel createViewModel() {
        return (ReservationViewModel) this.viewModel.getValue();
    }

    /**
     * Stores the chosen contract on the view model so it outlives view recreation, then enables
     * confirm; choosing again just replaces the stored contract.
     */
    public final void setSelectedContract(UserContract dataUserContractItem) {
        Intrinsics.checkNotNullParameter(dataUserContractItem, "dataUserContractItem");

        ReservationViewModel reservationViewModel = createViewModel();
        reservationViewModel.getClass();

        reservationViewModel.userContract = dataUserContractItem;

        AppCompatButton button = ((BadgeSelectionBinding) getViewBinding()).confirmButton;
        Intrinsics.checkNotNullExpressionValue(button, "fragmentSubscriptionConfirmBt");

        CoroutineLauncher.setButtonEnabled(button, true);
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return this.navigation;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return this.headerStyle;
    }
}
