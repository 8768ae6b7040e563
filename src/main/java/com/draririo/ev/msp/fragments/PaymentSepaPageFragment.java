/*
 * Drives the SEPA checkout page on top of the shared subscription selection screen. When the view
 * binding is ready, it submits the SEPA payment mean and observes the checkout view model's result
 * LiveData for the lifetime of the view. When a product is picked, it copies the voucher code and
 * mandate into the same view model and shows the spinner. It then launches one of three coroutines
 * in the view model scope, chosen by which fields of the picked object are set.
 */
package com.draririo.ev.msp.fragments;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.collections.CollectionsKt;

import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;

import app.domain.Mandate;
import app.domain.PaymentObject;

import app.ui.event.ShowLoadingSpinnerState;


import app.ui3.FragmentEventHandler;
import app.ui3.FunctionObserver;
import app.ui3.PaymentMeanSubscriptionSelectionFragment2;
import fragmentsupport.ViewModelLazyFunction;
import fragmentsupport.ViewModelOwnerProvider;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.viewmodel.CheckoutViewModel;
import app.viewmodel.ProductSelector;
import app.viewmodel.ServiceListLoader;
import app.viewmodel.SubscribeOfferContinuation;

public final class PaymentSepaPageFragment extends PaymentMeanSubscriptionSelectionFragment2 {
    /**
     * Created on first getValue with LazyThreadSafetyMode.NONE, so it has no locking and must be
     * read from one thread only, here the main thread.
     */
    public final Lazy viewModel$delegate;

    public PaymentSepaPageFragment() {
        ViewModelOwnerProvider viewmodelowner = new ViewModelOwnerProvider(this, 2);
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyFunction(this, viewmodelowner, null, 2));
    }

    @Override
    public final void onViewBindingReady(Bundle bundle) {
        super.onViewBindingReady(bundle);
        // The SEPA mean is submitted before the observer is attached, but LiveData still hands its
        // latest value to the new observer once the view is active.
        submitPayment(PaymentMeanType.SEPA);
        LiveData liveData = ((CheckoutViewModel) viewModel$delegate.getValue()).getResultLiveData();
        LifecycleOwner owner = getViewLifecycleOwner();
        FragmentEventHandler supply = new FragmentEventHandler(8, this);
        liveData.observe(owner, new FunctionObserver(5, (kotlin.jvm.functions.Function1) supply));
    }

    @Override
    public final void onProductSelected(PaymentObject paymentObject) {
        CheckoutViewModel checkoutviewmodel = (CheckoutViewModel) viewModel$delegate.getValue();
        // The product id comes from the voucher code, not from productService.
        checkoutviewmodel.setProductId(paymentObject.voucherCode);
        Mandate mandate2 = paymentObject.mandate;
        // A missing mandate still yields a new Mandate holding two nulls, never a null mandate.
        checkoutviewmodel.setMandate(new Mandate(mandate2 != null ? mandate2.firstParameter : null, mandate2 != null ? mandate2.secondParameter : null));
        checkoutviewmodel.getResultLiveData().setValue(new ShowLoadingSpinnerState(true));

        // Without both a payment id and a product only the service list is loaded
        String cardId = paymentObject.paymentId;
        if (cardId != null) {
            ServiceProduct productService = paymentObject.productService;
            if (productService != null) {
                List terms = paymentObject.terms;
                // A payment saved as default subscribes with a mutable copy of the terms and no
                // card id. Otherwise the card id is passed along with the terms as given.
                if (paymentObject.isSavedToDefault) {
                    List mutableTerms = CollectionsKt.toMutableList((Iterable) terms);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(checkoutviewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeOfferContinuation(checkoutviewmodel, productService, mutableTerms, null));
                    return;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(checkoutviewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductSelector(checkoutviewmodel, cardId, productService, terms, null));
                return;
            }
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(checkoutviewmodel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceListLoader(checkoutviewmodel, paymentObject.terms, null));
    }
}
