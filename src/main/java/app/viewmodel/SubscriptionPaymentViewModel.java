/*
 * Keeps the state of a service offer's payment page and sends every outcome to the page as an
 * event on one LiveData. The page and the coroutine blocks and collectors in this package read and
 * write its public fields directly. For example, the voucher check stores voucherCode, and
 * subscribeToOffer reads it back when the order is built. handleResult is the shared end point for
 * results: it always clears the loading state before posting the success or error event. The
 * Continue button depends on paymentReady, termsAccepted and selectedPaymentMean, but its state is
 * only posted when updateContinueEnabled runs after one of them changes.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;

import java.util.List;

import app.account.PaymentMeanInteractor;
import app.account.PurchaseFetchUseCase;
import app.account.PurchaseUseCase;
import app.account.TermsInteractor;
import app.account.UserFetchService;
import app.account.UserProvider;
import app.account.UserPurchaseUseCase;
import kotlin.coroutines.Continuation;
import app.domain.Mandate;
import app.domain.PaymentMean;
import kotlin.collections.CollectionsKt;
import app.main.ErrorMessageMapper;
import app.main.TermsAcceptanceState;
import app.order.ProductOrderRequest;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.EnableDisableConfirmButtonState;
import app.ui.event.LoadingEvent3;
import app.ui.event.ResetVoucherState;
import app.ui.event.ServerErrorEvent;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds purchase state for a service offer; collaborators are required non-null, while the
 * product, user, voucher and selection fields start unset.
 */
public final class SubscriptionPaymentViewModel extends BaseViewModel {
    public final UserFetchService saveMandateInformation;
    public final UserProvider userCache;
    public final PurchaseFetchUseCase subscribeToAnOffer;
    public final ErrorMessageMapper handlingErrorsServer;
    public final TermsInteractor termsUseCase;
    public final UserPurchaseUseCase setPaymentMeanToDefault;
    /**
     * Source of the user's payment means. loadRegisteredMandate collects its flow and keeps the
     * first mean of the page's type.
     */
    public final PaymentMeanInteractor fetchPaymentMeans;
    /**
     * SaveServiceCoroutine snapshots its accepted terms into the subscription order; a null set of
     * acceptances is sent as an empty list.
     */
    public final TermsAcceptanceState termsHandler;
    public final PurchaseUseCase voucherManagementUseCase;
    public final boolean voucherRequired;
    /**
     * The single channel for all page events: loading, voucher, error, button and navigation
     * events. It is raw-typed so that each of them fits, and LiveData's setValue has to be called
     * on the main thread.
     */
    public final MutableLiveData stateLiveData;

    public ServiceProduct serviceProduct;
    public User user;
    /**
     * Changing this alone posts nothing. It only reaches the button once updateContinueEnabled
     * runs.
     */
    public boolean termsAccepted;
    public boolean paymentReady;
    /**
     * When paymentReady is true, a selected mean enables Continue even if the terms are not
     * accepted.
     */
    public PaymentMean selectedPaymentMean;
    /**
     * Null means there is no valid voucher. A successful check sets it and a failed one clears it,
     * and it is copied onto the product at subscription time.
     */
    public String voucherCode;
    public Mandate registrationState;

    public SubscriptionPaymentViewModel(
            UserFetchService saveMandateInformation,
            UserProvider userCache,
            PurchaseFetchUseCase subscribeToAnOffer,
            ErrorMessageMapper handlingErrorsServer,
            TermsInteractor termsUseCase,
            UserPurchaseUseCase setPaymentMeanToDefault,
            PaymentMeanInteractor fetchPaymentMeans,
            TermsAcceptanceState termsHandler,
            PurchaseUseCase voucherManagementUseCase,
            boolean voucherRequired
    ) {
        super(null, null);

        // Each collaborator is checked up front, so a missing one fails at construction with its
        // parameter name instead of later inside a coroutine. voucherRequired is a primitive and
        // needs no check.
        Intrinsics.checkNotNullParameter(saveMandateInformation, "saveMandateInformation");
        Intrinsics.checkNotNullParameter(userCache, "userCache");
        Intrinsics.checkNotNullParameter(subscribeToAnOffer, "subscribeToAnOffer");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(termsUseCase, "termsUseCase");
        Intrinsics.checkNotNullParameter(setPaymentMeanToDefault, "setPaymentMeanToDefault");
        Intrinsics.checkNotNullParameter(fetchPaymentMeans, "fetchPaymentMeans");
        Intrinsics.checkNotNullParameter(termsHandler, "termsHandler");
        Intrinsics.checkNotNullParameter(voucherManagementUseCase, "voucherManagementUseCase");

        this.saveMandateInformation = saveMandateInformation;
        this.userCache = userCache;
        this.subscribeToAnOffer = subscribeToAnOffer;
        this.handlingErrorsServer = handlingErrorsServer;
        this.termsUseCase = termsUseCase;
        this.setPaymentMeanToDefault = setPaymentMeanToDefault;
        this.fetchPaymentMeans = fetchPaymentMeans;
        this.termsHandler = termsHandler;
        this.voucherManagementUseCase = voucherManagementUseCase;
        this.voucherRequired = voucherRequired;

        // Starts with an empty mandate so the registration state is never null.
        this.registrationState = new Mandate(null, null);
        // Created last and raw-typed; it holds no value until the first event is set.
        this.stateLiveData = new MutableLiveData();
    }

    /**
     * Clears the loading indicator first so it is turned off on both success and failure; a result
     * that is neither Success nor Failure only clears loading.
     */
    public static final void handleResult(SubscriptionPaymentViewModel serviceViewModel, Result result) {
        // Static, with the view model passed in, so the Kotlin collectors call it as
        // SubscriptionPaymentViewModel.handleResult(owner, result).
        MutableLiveData stateLiveData = serviceViewModel.stateLiveData;
        // Two events are set back to back. LiveData keeps only the latest value, so an observer
        // that is not yet active sees only the second one.
        stateLiveData.setValue(new LoadingEvent3(false));
        if (result instanceof Success) {
            // A successful result resets the voucher state rather than emitting a separate success
            // event.
            stateLiveData.setValue(ResetVoucherState.INSTANCE);
        } else if (result instanceof Failure) {
            // Example: a Failure posts LoadingEvent3(false), then a ServerErrorEvent carrying the
            // resource id that the static mapper picks for this error.
            Throwable throwable = ((Failure) result).error;
            // Failure throwables are translated into a message resource id before being shown.
            stateLiveData.setValue(new ServerErrorEvent(ErrorMessageMapper.toMessageResId(throwable)));
        }
    }

    // Subscribes to a copy of the offer that carries the current voucher code.
    public static final Object subscribeToOffer(
            SubscriptionPaymentViewModel serviceViewModel,
            ServiceProduct offer,
            List plans,
            Continuation continuation
    ) {
        List copy = plans;
        // Read at call time, so the voucher applied is whatever the last voucher check left: the
        // checked code after a valid result, null after an invalid one.
        String voucherCode = serviceViewModel.voucherCode;
        // The voucher code is applied to a copy, so the caller's offer stays unchanged; a null
        // voucher code is passed through as is.
        ServiceProduct copiedProduct = ServiceProduct.copy(offer, voucherCode, null, null, 8127);
        ServiceProduct purchaseProduct = copiedProduct;
        // The order request always holds exactly one product, with the given plans list passed
        // along unchanged.
        ProductOrderRequest productOrderRequest = new ProductOrderRequest(CollectionsKt.listOf(purchaseProduct), copy, null);
        // Returns whatever the suspending call returns, so the caller must handle a suspension
        // marker as well as a result.
        return serviceViewModel.subscribeToAnOffer.fetchPurchases(productOrderRequest, continuation);
    }

    /**
     * Continue is enabled only when payment is ready and either terms are accepted or a payment
     * mean is selected.
     */
    public final void updateContinueEnabled() {
        // Example: paymentReady true, termsAccepted false and no mean selected gives false;
        // selecting a mean turns it true. While paymentReady is false, the button stays disabled
        // whatever else holds.
        MutableLiveData stateLiveData = this.stateLiveData;
        stateLiveData.setValue(new EnableDisableConfirmButtonState(this.paymentReady && (this.termsAccepted || this.selectedPaymentMean != null)
        ));
    }

    /** The voucher field is shown when the platform asks for vouchers on subscriptions. */
    public boolean isVoucherDisplayed = true;

    /** Sign-up tracking of a subscription (PaymentMeanSubscriptionSelectionFragment2.submitPayment): analytics are not part of the build. */
    public final void trackAccountAction(app.tracking.AccountAction accountAction, app.tracking.AuthAction authAction) {
    }
}
