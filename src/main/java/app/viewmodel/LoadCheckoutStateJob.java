/*
 * Runs one coroutine body over a PaymentViewModel3. It first posts an AccessCheckItem to
 * stateLiveData for each term still needed. Only when no term is needed and the form validates
 * does it build a PaymentObject from the view model's fields. It then emits a pay-as-you-go event,
 * a subscription event, a checkbox error or a technical error, depending on the page and the
 * product. create builds a fresh instance over the same view model and page, and invoke runs that
 * instance straight away.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.product.Product;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.uiModel.PreviousPage;

import java.util.Iterator;
import java.util.List;

import app.event.AccessCheckItem;
import app.ui.event.DisplayErrorMessageTerms;
import app.ui.event.DisplayErrorMessageText;
import app.ui.event.PayAsYouGo;
import app.ui.event.PaySubscription;

public final class LoadCheckoutStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PaymentViewModel3 viewModel;
    public final PreviousPage page;

    public LoadCheckoutStateJob(PaymentViewModel3 viewModel, PreviousPage page, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.page = page;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LoadCheckoutStateJob(viewModel, page, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        LoadCheckoutStateJob job = (LoadCheckoutStateJob) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) value1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, throwOnFailure rethrows it here, before any
        // state is touched.
        kotlin.ResultKt.throwOnFailure(value);
        PaymentViewModel3 viewModel = this.viewModel;
        List list = viewModel.termsHandler.getTermsNeeded();
        // isLoading is true exactly when the needed-terms list is empty, and it gates the payment
        // step below. For example, terms [3, 7] yield two AccessCheckItem events, set isLoading to
        // false, and post nothing else.
        viewModel.isLoading = list.isEmpty();
        Iterator iterator = ((Iterable) list).iterator();
        androidx.lifecycle.MutableLiveData liveData;
        while (true) {
            boolean hasNext = iterator.hasNext();
            liveData = viewModel.stateLiveData;
            if (!hasNext) {
                break;
            }
            int intValue = ((Number) iterator.next()).intValue();
            // setValue dispatches each item to active observers before the next one is set, so it
            // must be called on the main thread.
            liveData.setValue(new AccessCheckItem(intValue));
        }
        // isFormValid is only evaluated when no terms are pending, because of short-circuit
        // evaluation.
        if (viewModel.isLoading && viewModel.isFormValid()) {
            String s = null;
            boolean z1;
            Product product;
            ServiceProduct product1;
            app.domain.PaymentObject paymentObject;
            User user;
            // The last argument, 8258, is passed unchanged to PaymentObject.
            // The registered card pays (StateFlowCollector kind 22 set checkCardType for a valid saved card) unless a new card was typed.
            boolean saved = viewModel.checkCardType && android.text.TextUtils.isEmpty(viewModel.cardForm.cardNumber);
            // When saved is true the card form is replaced by null. The user id is null when there
            // is no current user. z1, product, product1 and user are captured here for the routing
            // below.
            paymentObject = new app.domain.PaymentObject(saved ? null : viewModel.cardForm, null, kotlin.collections.ArraysKt.toList(viewModel.termsHandler.termsAcceptances), saved, viewModel.saveCard, z1 = viewModel.cardDetailsVisible, false, viewModel.paymentMean, product = viewModel.product, product1 = viewModel.serviceProduct,
                    viewModel.formData, viewModel.voucherCode, (user = viewModel.currentUser) != null ? user.id : null, null, 0);
            PreviousPage pageValue = PreviousPage.PURCHASE_PAGE;
            // On the purchase page only the product decides the outcome. The card-details flag and
            // the subscription checks apply only to other pages.
            if (page == pageValue) {
                if (product != null) {
                    liveData.setValue(new PayAsYouGo(paymentObject));
                } else {
                    liveData.setValue(new app.ui.event.DisplayErrorMessage4(com.draririo.ev.msp.slms.R.string.technical_error_message));
                }
            } else {
                // Hidden card details end the run with ShowCheckboxError and no payment. Otherwise
                // a subscription needs a service product, a card type other than Maestro's and a
                // user id.
                if (!z1) {
                    liveData.setValue(app.ui.event.ShowCheckboxError.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                } else if (product1 != null && viewModel.cardForm.cardType != app.main.CardBrand.MAESTRO.cardType && (user != null ? user.id : s) != null) {
                    liveData.setValue(new PaySubscription(paymentObject));
                    return kotlin.Unit.INSTANCE;
                }
                // Reached when any of the three subscription conditions fails.
                liveData.setValue(new app.ui.event.DisplayErrorMessage4(com.draririo.ev.msp.slms.R.string.technical_error_message));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
