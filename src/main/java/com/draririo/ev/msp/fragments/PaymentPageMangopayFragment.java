/*
 * Payment page variant that sets a fixed provider and takes the refresh flag from the
 * "anonymousCharge" argument. It then observes both a saved-state confirmation result and the view
 * model's event stream, and shows its own logo. Purchase binding builds a charge request from the
 * payment object's customer, product, terms and card type and launches a status coroutine.
 * Subscription binding either fetches a saved payment mean, subscribes with it directly, or
 * submits a new order. navigateToResult sends purchase flows to the base success path and every
 * other flow to the success screen with a subscription confirmation.
 */
package com.draririo.ev.msp.fragments;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui2.PaymentResultHandler;

import app.ui.ClickListener;

import com.draririo.ev.msp.domain.models.CardType;
import com.draririo.ev.msp.domain.models.PSPProvidersType;
import com.draririo.ev.msp.domain.models.product.Product;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import app.main.ConfirmationMapper;

import app.models.Customer;

import app.binding3.FragmentPaymentPageBinding;

import app.domain.BankCard;
import app.domain.PaymentMean;
import app.domain.PaymentObject;

import app.ui.event.DisplayLoadingFlag4;
import app.ui.event.DisplayLoadingWithSubtitle;


import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.payment.PaymentCallback;

import app.ui3.FunctionObserver;
import app.ui3.PaymentBaseFragment;
import app.lookup.PaymentLazyInitializer;
import app.ui3.PaymentPageEventHandler;
import app.lookup.PaymentViewModelLambda;

import app.charging.uimodel.ConfirmationDataUi;
import app.charging.uimodel.Subscribed;

import app.account.UserPurchaseUseCase;

import app.viewmodel.FetchPaymentMeanCoroutine;
import app.viewmodel.PaymentStatusCoroutine;
import app.viewmodel.PaymentViewModel2;
import app.viewmodel.PaymentViewModel3;
import app.viewmodel.SubmitOrderCoroutine;

/**
 * Payment page for the MANGOPAY provider.
 */
public final class PaymentPageMangopayFragment extends PaymentBaseFragment {
    /**
     * Unsynchronized lazy view model; getPaymentViewModel casts it to PaymentViewModel2 for every
     * call site here.
     */
    public final Lazy viewModelLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new PaymentLazyInitializer(this, new PaymentViewModelLambda(this, 1), new ClickListener(29, this), 1));

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires.
     */
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PaymentResultHandler(this, 7));

    public final PaymentViewModel2 getPaymentViewModel() {
        return (PaymentViewModel2) viewModelLazy$delegate.getValue();
    }

    @Override
    public final void onViewBindingReady(Bundle savedInstanceState) {
        PSPProvidersType provider = PSPProvidersType.MANGOPAY;

        boolean isRefresh = false;
        Bundle args = getArguments();
        // getBoolean returns false for a missing key, so without arguments the page runs in
        // non-refresh mode.
        if (args != null) isRefresh = args.getBoolean("anonymousCharge");

        PaymentViewModel3 vm = createViewModel();
        vm.pspProvider = provider;
        vm.isRefresh = isRefresh;
        super.onViewBindingReady(savedInstanceState);

        // A destination opened from here can write a result under "ConfirmPaymentAuthorizationArg"
        // into this entry's saved state, and this LiveData delivers it when the user returns.
        NavBackStackEntry backStackEntry = NavHostFragment.findNavController(this).getCurrentBackStackEntry();
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // getLiveData creates the entry when the key is absent, so the observer can be
                // attached before any result exists.
                LiveData confirmationData = savedStateHandle.getLiveData("ConfirmPaymentAuthorizationArg");
                confirmationData.observe(getViewLifecycleOwner(), new FunctionObserver(4, new PaymentPageEventHandler(this, 0)));
            }
        }

        getPaymentViewModel().eventLiveData.observe(getViewLifecycleOwner(), new FunctionObserver(4, new PaymentPageEventHandler(this, 1)));
        ((FragmentPaymentPageBinding) getViewBinding()).logoView.setImageResource(R.drawable.ic_mangopay_logo);
    }

    @Override
    public final void bindPurchaseData(PaymentObject paymentObject) {
        Intrinsics.checkNotNullParameter(paymentObject, "paymentObject");
        PaymentViewModel2 viewModel = getPaymentViewModel();
        viewModel.paymentObject = paymentObject;
        Customer customer = paymentObject.customer;
        // Loading is shown first and cleared in the else branch when the payment object has no
        // product.
        viewModel.eventLiveData.setValue(new DisplayLoadingWithSubtitle(true, R.string.initialization_order));
        Product product = paymentObject.product;
        if (product != null) {
            List terms = paymentObject.terms;
            // A user counts as connected only when the payment object carries a user id.
            boolean isUserConnected = paymentObject.userId != null;
            List products = kotlin.collections.CollectionsKt.listOf(product);
            String redirectUrl = "app://app.example";
            PaymentObject paymentObject2 = viewModel.paymentObject;
            if (paymentObject2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentObject");
                throw null;
            }
            BankCard bankCard = paymentObject2.bankCard;
            // Card type is taken from the payment object just stored; it is null when no bank card
            // is attached.
            CardType cardType = bankCard != null ? bankCard.cardType : null;
            // Passed as it is and may be null.
            Boolean isSubscribed = viewModel.isSubscribed;

            PaymentCallback chargeRequest = new PaymentCallback(customer, products, terms, redirectUrl, cardType, isSubscribed, 80);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentStatusCoroutine(viewModel, isUserConnected, chargeRequest, null));
        } else {
            viewModel.eventLiveData.setValue(new DisplayLoadingWithSubtitle(false, null));
        }
    }

    @Override
    public final void bindSubscriptionData(PaymentObject paymentObject) {
        Intrinsics.checkNotNullParameter(paymentObject, "paymentObject");
        PaymentViewModel2 viewModel = getPaymentViewModel();
        viewModel.paymentObject = paymentObject;
        // Loading is turned on here and turned off at the end when the service product or user id
        // is missing.
        viewModel.eventLiveData.setValue(new DisplayLoadingFlag4(true));
        ServiceProduct productService = paymentObject.productService;
        if (productService != null) {
            String userId = paymentObject.userId;
            if (userId != null) {
                List terms = paymentObject.terms;
                PaymentObject paymentObject2 = viewModel.paymentObject;
                if (paymentObject2 != null) {
                    // Example: a saved card whose recurrence is not in progress fetches that
                    // payment mean by id; one in progress subscribes directly with its id,
                    // recurrence and default flag; no saved card or no card information submits a
                    // new order.
                    if (paymentObject2.isBankcardAlreadySaved) {
                        PaymentMean cardInformation = paymentObject.cardInformation;
                        if (cardInformation != null) {
                            if (UserPurchaseUseCase.isNotInProgress(cardInformation.recurrence)) {
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchPaymentMeanCoroutine(viewModel, cardInformation.id, null));
                                return;
                            }
                            viewModel.subscribeWithPaymentMean(productService, userId, terms, cardInformation.id, cardInformation.recurrence, cardInformation.defaultMean);
                            return;
                        }
                    }
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitOrderCoroutine(productService, viewModel, userId, terms, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentObject");
                    throw null;
                }
                return;
            }
        }
        viewModel.eventLiveData.setValue(new DisplayLoadingFlag4(false));
    }

    public static final void navigateToResult(final PaymentPageMangopayFragment paymentPageMangopayFragment) {
        // Only PURCHASE_PAGE takes the base success path; a null or any other previous page builds
        // a subscription confirmation.
        final PreviousPage priorPageState = paymentPageMangopayFragment.previousPage;
        if (priorPageState == PreviousPage.PURCHASE_PAGE) {
            boolean buy_anonymously = false;
            Bundle bundle = paymentPageMangopayFragment.getArguments();
            if (bundle != null) {
                // Missing arguments mean a non-anonymous purchase.
                buy_anonymously = bundle.getBoolean("anonymousCharge");
            }
            paymentPageMangopayFragment.navigateToSuccess(buy_anonymously);
            return;
        }
        // Forces the lazy confirmation value to be created before leaving this page.
        paymentPageMangopayFragment.confirmationLazy.getValue();
        // The previous page travels inside the Subscribed model, which is mapped to dialog
        // configuration and passed to the success screen under "confirmationDataArg".
        final Subscribed subConfirmation = new Subscribed(paymentPageMangopayFragment.previousPage);
        final ConfirmationDataUi confirmationData = ConfirmationMapper.toDialogConfig(subConfirmation);
        final NavController controller = NavHostFragment.findNavController(paymentPageMangopayFragment);
        controller.navigate(R.id.successFragment, androidx.core.os.BundleKt.bundleOf(new Pair("confirmationDataArg", confirmationData)), null);
    }

    // Written from their callers: PaymentPageSuspendLambda and PaymentResultHandler kind 7 read PaymentPageMangopayFragment.initialValue
    // (the compiled companion's default code); ClickListener kind 29 reads the arguments as argumentBundle.
    public static final int initialValue = PaymentBaseFragment.DEFAULT_CODE;

    /**
     * Returns the fragment's arguments as they are, which may be null.
     */
    public final Bundle getArgumentBundle() {
        return getArguments();
    }
}
