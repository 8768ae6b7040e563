/*
 * Handles the payment-mean page for PaymentMeanType.GB on top of BasePaymentMeanFragment. After
 * the base setup it submits that payment type and observes the PaymentViewModel's results through
 * FragmentEventHandler kind 5. X0 takes a PaymentObject, stores its mandate and voucher code on
 * the view model and shows the spinner. It then starts one of three coroutines in the view model
 * scope, chosen by which fields are set.
 */
package com.draririo.ev.msp.fragments;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import kotlin.collections.CollectionsKt;

import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;

import app.home.state.DelegatingObserver;
import delegates.FragmentOwnerProducer;
import delegates.FragmentViewModelInitializer;

import app.ui.event.DisplayLoadingSpinner;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.domain.Mandate;
import app.domain.PaymentObject;

import screens.BasePaymentMeanFragment;
import app.ui3.FragmentEventHandler;


import app.viewmodel.PaymentViewModel;
import app.viewmodel.ProcessListCoroutine;
import app.viewmodel.ServiceProductFlowCollector;
import app.viewmodel.ServiceProductSyncCollector;

public final class PaymentBacsPageFragment extends BasePaymentMeanFragment {

    /**
     * Created without locking (LazyThreadSafetyMode.NONE), so it must be read from one thread, as
     * these lifecycle calls are. FragmentViewModelInitializer kind 25 builds it using the owner
     * from FragmentOwnerProducer kind 25.
     */
    public final Lazy viewModelDelegate;

    public PaymentBacsPageFragment() {
        super();

        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(PaymentBacsPageFragment.this, 25);

        viewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentViewModelInitializer(PaymentBacsPageFragment.this, ownerProducer, 25));
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        // The base setup runs before submitPayment and before the result observer is attached.
        super.onViewBindingReady(bundle);
        this.submitPayment(PaymentMeanType.GB);
        LiveData resultLiveData = ((PaymentViewModel) viewModelDelegate.getValue()).resultLiveData;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        resultLiveData.observe(lifecycleOwner, new DelegatingObserver(28, new FragmentEventHandler(5, PaymentBacsPageFragment.this)));
    }

    @Override
    public final void X0(PaymentObject paymentObject) {
        Intrinsics.checkNotNullParameter(paymentObject, "paymentObject");
        PaymentViewModel viewModel = (PaymentViewModel) viewModelDelegate.getValue();
        Mandate mandate = paymentObject.mandate;
        // Copies the two mandate parameters into a new Mandate; a null mandate gives one with both
        // parameters null, so selectedOffer is set either way.
        viewModel.selectedOffer = new Mandate(mandate != null ? mandate.firstParameter : null, mandate != null ? mandate.secondParameter : null);
        viewModel.promoCode = paymentObject.voucherCode;
        // The spinner is shown before any branch is chosen.
        viewModel.resultLiveData.setValue(new DisplayLoadingSpinner(true));

        String paymentIdTex = paymentObject.paymentId;
        // With paymentId and productService both set, isSavedToDefault true launches
        // ServiceProductSyncCollector with a mutable copy of the terms, and false launches
        // ServiceProductFlowCollector with the id, product and terms. A missing id or product
        // falls through to ProcessListCoroutine with only the terms.
        if (paymentIdTex != null) {
            ServiceProduct serviceProduct = paymentObject.productService;

            if (serviceProduct != null) {
                List terms = paymentObject.terms;
                if (paymentObject.isSavedToDefault) {
                    // toMutableList gives the collector its own list, separate from
                    // paymentObject.terms.
                    List termList = CollectionsKt.toMutableList((Iterable) terms);

                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceProductSyncCollector(viewModel, serviceProduct, termList, null));
                    // Returning here keeps the fallback launch at the end from also running.
                    return;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceProductFlowCollector(viewModel, paymentIdTex, serviceProduct, terms, null));
                return;
            }
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessListCoroutine(viewModel, paymentObject.terms, null));
    }

}
