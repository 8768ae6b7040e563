/*
 * Shows a list of payment means and records the user's choice in PaymentMeansViewModel. On view
 * creation it attaches an adapter that reports selections back to this fragment, observes the view
 * model's message stream, reads the previous page argument, posts a loading flag and starts
 * collecting observed state in the view model scope. Each selection stores the chosen type and
 * posts position and pay-button messages. It then applies the default payment mean when the chosen
 * type matches it, and posts a reset otherwise. The up button pops the back stack for one
 * previous-page case and uses the base navigateBack for all others.
 */
package com.draririo.ev.msp.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.adapters.PaymentMeanSelectionAdapter;

import app.ui2.BaseFragment;

import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import kotlinx.coroutines.BuildersKt;

import app.binding3.ScrollRecyclerBinding2;

import app.domain.PaymentMean;
import androidx.lifecycle.ViewModelKt;

import app.ui.event.DisplayLoadingFlag;
import app.ui.event.ManagePayButton;
import app.ui.event.PaymentMeanPosition;
import app.ui.event.ResetSelection;

import extensions.ViewExtensions;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import kotlin.jvm.JvmClassMappingKt;

import listeners.PaymentMeanSelectionListener;

import app.ui3.FragmentArgs;
import app.ui3.FragmentEventHandler;
import app.ui3.FunctionObserver;
import app.ui3.PaymentMeanSelectionBindingInflater;
import app.ui3.PreviousPageSwitchMap;

import app.charging.uimodel.HeaderMode;

import app.viewmodel.ObservedStateCollectorKt;
import app.viewmodel.PaymentMeansViewModel;

public final class PaymentMeanSubscriptionSelectionFragment extends
        BaseFragment<ScrollRecyclerBinding2, PaymentMeansViewModel> implements
        PaymentMeanSelectionListener {

    /**
     * Replaced on every view creation, so an adapter never outlives the view it was attached to.
     */
    public PaymentMeanSelectionAdapter paymentMeanAdapter;
    public final PaymentMeanSelectionBindingInflater defaultState = PaymentMeanSelectionBindingInflater.INSTANCE;
    /**
     * Resolved through Koin with this fragment as the owner, so the view model is scoped to the
     * fragment and survives view recreation.
     */
    public final Lazy viewModelLazy = ViewModelLazyKt.viewModelForClass(this, JvmClassMappingKt.getKotlinClass(PaymentMeansViewModel.class), null, () -> this, null, null, null);
    public final int titleRes = R.string.fragment_payment_information_title;
    public HeaderMode headerState = HeaderMode.BackHeader;

    public PreviousPage previousPage;

    @Override
    public final int getEmptyTitleId() {
        return titleRes;
    }

    @Override
    public final HeaderMode getHeaderType() {
        return headerState;
    }

    @Override
    public final void setHeaderType(final HeaderMode mode) {
        this.headerState = mode;
    }

    @Override
    public final app.ui2.BaseViewModel getViewModel() {
        return createViewModel();
    }

    public final PaymentMeansViewModel createViewModel() {
        return (PaymentMeansViewModel) viewModelLazy.getValue();
    }

    @Override
    public final Function3 getViewBindingFactory() {
        return defaultState;
    }

    @Override
    public final void onViewBindingReady(final Bundle savedInstanceState) {
        paymentMeanAdapter = new PaymentMeanSelectionAdapter(this);
        getViewBinding().recyclerView.setAdapter(paymentMeanAdapter);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and added again on the next creation.
        createViewModel().messages.observe(getViewLifecycleOwner(), new FunctionObserver(1, (kotlin.jvm.functions.Function1) new FragmentEventHandler(6, this)));
        final Bundle arguments = getArguments();
        if (arguments != null) {
            PreviousPage previousPageRetrieved = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getSerializable overload exists only from API 33; the fallback uses
                // instanceof so a wrong type yields null instead of throwing.
                previousPageRetrieved = arguments.getSerializable("previousPage", PreviousPage.class);
            } else {
                Serializable ser = arguments.getSerializable("previousPage");
                previousPageRetrieved = (PreviousPage) (ser instanceof PreviousPage ? ser : null);
            }
            // A missing or mistyped argument leaves the earlier previousPage in place.
            if (previousPageRetrieved != null) previousPage = previousPageRetrieved;
        }
        final Bundle arguments1 = getArguments();
        ServiceProduct retrieved = null;
        // safe retrieval for serviceProduct
        if (arguments1 != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                retrieved = (ServiceProduct) FragmentArgs.getServiceProduct(arguments1);
            } else {
                Serializable ser = arguments1.getSerializable("serviceProduct");
                retrieved = (ServiceProduct) (ser instanceof ServiceProduct ? ser : null);
            }
        }
        final ServiceProduct serviceProduct = retrieved;
        PaymentMeansViewModel viewModel = createViewModel();
        // LiveData.setValue must run on the main thread; posting the flag here shows loading
        // before the collector produces any state.
        viewModel.messages.setValue(new DisplayLoadingFlag(true));
        // The collector runs in the view model scope, so it outlives view recreation and stops
        // only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> ObservedStateCollectorKt.collectObservedState(viewModel, k));
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled;
        // android.R.id.home is the toolbar up arrow; for it this method always reports the item as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            handled = true;
            if (previousPage != null) {
                // Only switch index 1 pops the navigation back stack; a null previousPage or any
                // other index falls through to navigateBack.
                switch (PreviousPageSwitchMap.$SwitchMap$com$total$ev$msp$uiModel$PreviousPage[previousPage.ordinal()]) {
                    case 1:
                        NavHostFragment.findNavController(this).popBackStack();
                        return handled;
                }
            }
            navigateBack();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public final void onPaymentMeanSelected(final PaymentMeanType paymentMeanType, final int position) {
        // paymentMeanType is non-null after this check, so selectedType is non-null below and
        // ManagePayButton receives true.
        Intrinsics.checkNotNullParameter(paymentMeanType, "paymentMeanType");
        PaymentMeansViewModel viewModel = createViewModel();
        viewModel.selectedType = paymentMeanType;
        MutableLiveData msg = viewModel.messages;
        // The position message is posted before the pay-button message, so observers see them in
        // that order.
        msg.setValue(new PaymentMeanPosition(position));
        msg.setValue(new ManagePayButton(viewModel.selectedType != null));
        PaymentMeansViewModel vm = createViewModel();
        Iterable paymentMeans = (Iterable) vm.paymentMeans;
        // Linear search for the first payment mean flagged defaultMean; found stays null when the
        // list is empty or none is flagged.
        Iterator iterator = paymentMeans.iterator();

        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            Object element = iterator.next();
            PaymentMean it = (PaymentMean) element;
            if (it.defaultMean) {
                found = element;
                break;
            }
        }

        PaymentMean defaultPaymentMean = (PaymentMean) found;
        // Example: the default mean is a card and the user picks the card type, so the default is
        // applied; picking another type, or having no default, posts ResetSelection.
        if (defaultPaymentMean != null && defaultPaymentMean.type == vm.selectedType) {
            vm.useDefaultPaymentMean();
        } else {
            vm.messages.setValue(ResetSelection.INSTANCE);
        }

    }

}
