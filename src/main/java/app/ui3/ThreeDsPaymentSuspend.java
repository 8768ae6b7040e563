/*
 * Handles the result of a 3DS step, given as a token that may be null, as a coroutine body tied to
 * the subscription payment fragment. With a token, it gets the fragment's view model and sets its
 * state to loading. If a service product is present, it also launches a save coroutine in the view
 * model's scope with that token. With no token, it shows the payment error message. The body never
 * suspends, so invoke runs it to the end.
 */
package app.ui3;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.event.LoadingEvent3;
import app.viewmodel.SaveServiceCoroutine;
import app.viewmodel.SubscriptionPaymentViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.slms.R;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ThreeDsPaymentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PaymentMeanSubscriptionSelectionFragment2 fragment;

    public final String token;

    public ThreeDsPaymentSuspend(String str, PaymentMeanSubscriptionSelectionFragment2 paymentMeanSubscriptionSelectionFragment, Continuation continuation) {
        super(2, continuation);
        this.token = str;
        this.fragment = paymentMeanSubscriptionSelectionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThreeDsPaymentSuspend(this.token, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the token and fragment into a fresh instance, so each call runs with its
        // own continuation.
        ThreeDsPaymentSuspend threeDsPaymentSuspend = (ThreeDsPaymentSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        threeDsPaymentSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value is a failed result, before any work starts.
        ResultKt.throwOnFailure(obj);
        String str = this.token;
        Unit unit = Unit.INSTANCE;
        Unit result = null;
        PaymentMeanSubscriptionSelectionFragment2 paymentMeanSubscriptionSelectionFragment = this.fragment;
        if (str != null) {
            SubscriptionPaymentViewModel serviceViewModelCreateViewModel = paymentMeanSubscriptionSelectionFragment.createViewModel();
            ServiceProduct serviceProduct = serviceViewModelCreateViewModel.serviceProduct;
            serviceViewModelCreateViewModel.stateLiveData.setValue(new LoadingEvent3(true));
            // The loading state is set even without a product, but the save launches only when
            // both the token and the product are present.
            if (serviceProduct != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(serviceViewModelCreateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveServiceCoroutine(serviceViewModelCreateViewModel, str, serviceProduct, null));
            }
            // Marks that a token was handled. It stays null only when the token is null, whatever
            // the product check found.
            result = unit;
        }
        // No 3DS token was returned
        if (result == null) {
            paymentMeanSubscriptionSelectionFragment.showMessage(R.string.payment_3ds_error_message);
        }
        return unit;
    }
}
