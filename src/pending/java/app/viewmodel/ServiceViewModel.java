package app.viewmodel;

import androidx.lifecycle.p0_2;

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
import app.coroutines.SuspendCallback;
import app.domain.Mandate;
import app.domain.PaymentMean;
import app.launcher.CoroutineLauncher;
import app.main.ErrorMessageMapper;
import app.main.TermsAcceptanceState;
import app.model.ProductOrderRequest;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.EnableDisableConfirmButtonState;
import app.ui.event.LoadingEvent3;
import app.ui.event.ResetVoucherState;
import app.ui.event.ServerErrorEvent;
import app.ui2.BaseViewModel;
import app.util.RuntimeChecks;

/**
 * Holds purchase state for a service offer; collaborators are required non-null, while the
 * product, user, voucher and selection fields start unset.
 */
public final class ServiceViewModel extends BaseViewModel {
    public final UserFetchService saveMandateInformation;
    public final UserProvider userCache;
    public final PurchaseFetchUseCase subscribeToAnOffer;
    public final ErrorMessageMapper handlingErrorsServer;
    public final TermsInteractor termsUseCase;
    public final UserPurchaseUseCase setPaymentMeanToDefault;
    public final PaymentMeanInteractor fetchPaymentMeans;
    public final TermsAcceptanceState termsHandler;
    public final PurchaseUseCase voucherManagementUseCase;
    public final boolean voucherRequired;
    public final p0_2 stateLiveData;

    public ServiceProduct serviceProduct;
    public User user;
    public boolean termsAccepted;
    public boolean paymentReady;
    public PaymentMean selectedPaymentMean;
    public String voucherCode;
    public Mandate registrationState;

    public ServiceViewModel(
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

        RuntimeChecks.requireNonNullParameter(saveMandateInformation, "saveMandateInformation");
        RuntimeChecks.requireNonNullParameter(userCache, "userCache");
        RuntimeChecks.requireNonNullParameter(subscribeToAnOffer, "subscribeToAnOffer");
        RuntimeChecks.requireNonNullParameter(handlingErrorsServer, "handlingErrorsServer");
        RuntimeChecks.requireNonNullParameter(termsUseCase, "termsUseCase");
        RuntimeChecks.requireNonNullParameter(setPaymentMeanToDefault, "setPaymentMeanToDefault");
        RuntimeChecks.requireNonNullParameter(fetchPaymentMeans, "fetchPaymentMeans");
        RuntimeChecks.requireNonNullParameter(termsHandler, "termsHandler");
        RuntimeChecks.requireNonNullParameter(voucherManagementUseCase, "voucherManagementUseCase");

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
        this.stateLiveData = new p0_2();
    }

    /**
     * Clears the loading indicator first so it is turned off on both success and failure; a result
     * that is neither Success nor Failure only clears loading.
     */
    public static final void handleResult(ServiceViewModel serviceViewModel, Result result) {
        p0_2 stateLiveData = serviceViewModel.stateLiveData;
        stateLiveData.h(new LoadingEvent3(false));
        if (result instanceof Success) {
            // A successful result resets the voucher state rather than emitting a separate success
            // event.
            stateLiveData.h(ResetVoucherState.INSTANCE);
        } else if (result instanceof Failure) {
            Throwable throwable = ((Failure) result).throwable;
            // Failure throwables are translated into a message resource id before being shown.
            stateLiveData.h(new ServerErrorEvent(ErrorMessageMapper.toMessageResId(throwable)));
        }
    }

    // Subscribes to a copy of the offer that carries the current voucher code.
    public static final Object subscribeToOffer(
            ServiceViewModel serviceViewModel,
            ServiceProduct offer,
            List plans,
            SuspendCallback continuation
    ) {
        List copy = plans;
        String voucherCode = serviceViewModel.voucherCode;
        // The voucher code is applied to a copy, so the caller's offer stays unchanged; a null
        // voucher code is passed through as is.
        ServiceProduct copiedProduct = ServiceProduct.copy(offer, voucherCode, null, null, 8127);
        ServiceProduct purchaseProduct = copiedProduct;
        // The order request always holds exactly one product, with the given plans list passed
        // along unchanged.
        ProductOrderRequest productOrderRequest = new ProductOrderRequest(CoroutineLauncher.listOf(purchaseProduct), copy);
        // Returns whatever the suspending call returns, so the caller must handle a suspension
        // marker as well as a result.
        return serviceViewModel.subscribeToAnOffer.fetchPurchases(productOrderRequest, continuation);
    }

    /**
     * Continue is enabled only when payment is ready and either terms are accepted or a payment
     * mean is selected.
     */
    public final void updateContinueEnabled() {
        p0_2 stateLiveData = this.stateLiveData;
        stateLiveData.h(new EnableDisableConfirmButtonState(this.paymentReady && (this.termsAccepted || this.selectedPaymentMean != null)
        ));
    }
}
