/*
 * Payment page variant that sets a fixed provider and non-refresh mode on the shared payment view
 * model before the base setup runs. It then hides the logo and makes the card input field visible
 * and required. Purchase binding stores the payment object in a separate PayAsYouGoViewModel and
 * shows a loading message. It launches a coroutine to save the charging request only when both
 * product and customer are present; otherwise it clears the loading indicator. Changes to the
 * pending state reach a handler for this fragment through an observer, and subscription binding
 * only checks its argument.
 */
package com.draririo.ev.msp.fragments;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui2.PaymentResultHandler;

import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.product.Product;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.InputFormView;

import app.models.Customer;

import app.binding3.DialogActionBinding;
import app.binding3.FragmentPaymentPageBinding;

import app.domain.BankCard;
import app.domain.PaymentObject;

import events.DisplayLoadingResource;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.ui3.FragmentEventHandler;
import app.ui3.FunctionObserver;
import app.ui3.PaymentBaseFragment;
import app.lookup.PaymentLazyInitializer;
import app.lookup.PaymentViewModelLambda;

import app.viewmodel.PayAsYouGoViewModel;
import app.viewmodel.PaymentViewModel3;
import app.viewmodel.SaveChargingRequestContinuation;

/**
 * Payment page for the FISERV provider.
 */
public final class PaymentPageFiservFragment extends PaymentBaseFragment {

    /**
     * Registered while the fragment is constructed, since the Activity Result API rejects
     * registration after the fragment is created.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PaymentResultHandler(this, 6));
    /**
     * Resolved on first use without synchronization; both the pending observer and
     * bindPurchaseData read this same PayAsYouGoViewModel.
     */
    public final Lazy viewModelLazy$delegate$1 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PaymentLazyInitializer(this, new PaymentViewModelLambda(this, 0), null, 0));

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        PSPProvidersType provider = PSPProvidersType.FISERV;
        boolean isRefresh = false;
        PaymentViewModel3 vm = createViewModel();

        // Written before super.onViewBindingReady, so the provider and refresh flag are already
        // set for anything the base setup starts.
        vm.pspProvider = provider;
        vm.isRefresh = isRefresh;
        super.onViewBindingReady(savedInstanceState);
        ((PayAsYouGoViewModel) viewModelLazy$delegate$1.getValue()).pending.observe(getViewLifecycleOwner(), new FunctionObserver(3, (kotlin.jvm.functions.Function1) new FragmentEventHandler(7, this)));

        FragmentPaymentPageBinding binding = (FragmentPaymentPageBinding) getViewBinding();
        binding.logoView.setVisibility(View.GONE);

        // The card input's guideline view is cast to InputFormView, then shown and marked
        // required, so the field must be filled on this page.
        DialogActionBinding container = ((FragmentPaymentPageBinding) getViewBinding()).contentLayout.cardInput;
        ((InputFormView) container.dialogActionLayoutLeftGuideline).setVisibility(View.VISIBLE);
        ((InputFormView) container.dialogActionLayoutLeftGuideline).setRequired(true);
    }

    @Override
    public final void bindPurchaseData(PaymentObject paymentObject) {
        Intrinsics.checkNotNullParameter(paymentObject, "paymentObject");
        PayAsYouGoViewModel viewModel = (PayAsYouGoViewModel) viewModelLazy$delegate$1.getValue();
        viewModel.paymentInfo = paymentObject;
        BankCard bankCard = paymentObject.bankCard;
        // Loading is shown before the checks and turned off at the end when product or customer is
        // missing.
        viewModel.pending.setValue(new DisplayLoadingResource(true, R.string.initialization_order));
        Product product = paymentObject.product;
        if (product != null) {
            Customer customer = paymentObject.customer;
            if (customer != null) {
                // The bank card may be null and is passed on unchanged; the early return keeps the
                // loading indicator on while the coroutine runs.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveChargingRequestContinuation(viewModel, product, customer, paymentObject, bankCard, null));
                return;
            }
        }
        viewModel.pending.setValue(new DisplayLoadingResource(false, null));
    }

    @Override
    public final void bindSubscriptionData(PaymentObject paymentObject) {
        // Only the null check runs; a subscription flow on this page starts no work.
        Intrinsics.checkNotNullParameter(paymentObject, "paymentObject");
    }

}
