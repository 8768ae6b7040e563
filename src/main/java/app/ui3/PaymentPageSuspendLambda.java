/*
 * Coroutine body that continues the payment after the Mangopay page returns an
 * AuthorisationPayment to PaymentPageMangopayFragment. For a purchase, it asks the fragment's
 * PaymentViewModel2 for a payment token using the order id, verification code and
 * pre-authorization. For other flows, it subscribes the view model's stored product using the
 * transaction id. Missing data either clears the 3DS state or shows the 3DS error message, and
 * loading states are pushed through the view model's eventLiveData.
 */
package app.ui3;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.fragments.PaymentPageMangopayFragment;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import app.domain.PaymentObject;
import app.ui.event.ClearConfirm3DSState;
import app.ui.event.DisplayLoadingFlag4;
import app.ui.event.DisplayLoadingWithSubtitle;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.charging.uimodel.AuthorisationPayment;
import app.viewmodel.PaymentViewModel2;
import app.viewmodel.RequestTokenCoroutine;
import app.viewmodel.SubscribeCoroutine;

public final class PaymentPageSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AuthorisationPayment paymentInfo;
    public final PaymentPageMangopayFragment pageFragment;

    public PaymentPageSuspendLambda(AuthorisationPayment authorisationPayment, PaymentPageMangopayFragment paymentPageMangopayFragment, Continuation continuation) {
        // Arity 2 matches Function2: a CoroutineScope and the continuation.
        super(2, continuation);
        this.paymentInfo = authorisationPayment;
        this.pageFragment = paymentPageMangopayFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance carrying the same payment and fragment.
        return new PaymentPageSuspendLambda(this.paymentInfo, this.pageFragment, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // invoke runs invokeSuspend directly with Unit. The body has no suspension point, so it
        // completes within this call and Unit is returned.
        PaymentPageSuspendLambda lambda = (PaymentPageSuspendLambda) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before any work starts.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        Unit it = null;
        PaymentPageMangopayFragment fragment = this.pageFragment;
        AuthorisationPayment payment = this.paymentInfo;
        // A null payment skips every branch and leaves it null, which leads to the error message
        // at the end.
        if (payment != null) {
            // A purchase requests a payment token; any other flow subscribes to the product.
            if (fragment.previousPage == PreviousPage.PURCHASE_PAGE) {
                int i = PaymentPageMangopayFragment.initialValue;
                PaymentViewModel2 viewModel = fragment.getPaymentViewModel();
                viewModel.getClass();
                androidx.lifecycle.MutableLiveData eventLiveData = viewModel.eventLiveData;
                String orderId = payment.orderId;
                // The token is requested only when the order id, verification code and
                // pre-authorization are all present; any null sends ClearConfirm3DSState instead.
                if (orderId != null) {
                    String verificationCode = payment.verificationCode;
                    if (verificationCode != null) {
                        String preAuthorization = payment.preAuthorization;
                        if (preAuthorization != null) {
                            // The loading screen with subtitle is shown before the token coroutine
                            // is launched in the view model scope.
                            eventLiveData.setValue(new DisplayLoadingWithSubtitle(true, R.string.initialization_payment));
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestTokenCoroutine(viewModel, orderId, verificationCode, preAuthorization, null));
                        } else {
                            eventLiveData.setValue(ClearConfirm3DSState.INSTANCE);
                        }
                    } else {
                        eventLiveData.setValue(ClearConfirm3DSState.INSTANCE);
                    }
                } else {
                    eventLiveData.setValue(ClearConfirm3DSState.INSTANCE);
                }
            } else {
                String transactionId = payment.transactionId;
                // Without a transaction id the subscribe step is skipped, it stays null, and the
                // error message just below is shown.
                if (transactionId != null) {
                    int i = PaymentPageMangopayFragment.initialValue;
                    PaymentViewModel2 viewModel = fragment.getPaymentViewModel();
                    viewModel.getClass();
                    PaymentObject paymentObject = viewModel.paymentObject;
                    // paymentObject acts as a late-initialized property: reading it before it is
                    // set throws UninitializedPropertyAccessException.
                    if (paymentObject == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentObject");
                        throw null;
                    }
                    androidx.lifecycle.MutableLiveData eventLiveData = viewModel.eventLiveData;
                    eventLiveData.setValue(new DisplayLoadingFlag4(true));
                    ServiceProduct serviceProduct;
                    String reference;
                    // Subscription needs both the product and the payment id. If either is null,
                    // the loading flag is set back to false so the screen does not stay busy.
                    if (viewModel.paymentObject != null && (serviceProduct = paymentObject.productService) != null && (reference = paymentObject.paymentId) != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeCoroutine(viewModel, transactionId, serviceProduct, reference, null));
                    } else {
                        eventLiveData.setValue(new DisplayLoadingFlag4(false));
                    }
                    // Marks this path as handled so the error message just below is not shown.
                    it = unit;
                }
                if (it == null) {
                    fragment.showMessage(R.string.payment_3ds_error_message);
                }
            }
            // Set after either branch, so the final check shows its message only when the payment
            // itself was null.
            it = unit;
        }
        if (it == null) {
            fragment.showMessage(R.string.payment_3ds_error_message);
        }
        return unit;
    }
}
