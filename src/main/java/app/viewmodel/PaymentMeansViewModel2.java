/*
 * Gathers the use cases a payment-means screen needs and starts its data load. loadPaymentMeans
 * hands this view model to a new ReloadDataJob launched on viewModelScope, so the work stops when
 * the view model is cleared. The event stream is created once in the constructor. user starts null
 * and is not set anywhere in this class.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.User;

import app.account.PaymentMeanInteractor;
import app.account.SessionManager;
import app.account.UserContractUseCase;
import app.account.UserFetchHolder;
import app.account.UserPurchaseUseCase;
import app.account.UserStatusFetcher;
import androidx.lifecycle.ViewModelKt;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMeansViewModel2 extends BaseViewModel {

    public final PaymentMeanInteractor fetchPaymentMeansUseCase;
    public final ErrorMessageMapper handlingErrorsServer;
    public final SessionManager accountUseCase;
    public final UserContractUseCase isUserSubscribed;
    public final UserStatusFetcher deletePaymentMean;
    public final UserPurchaseUseCase setPaymentMeanToDefault;
    public final UserFetchHolder saveBankCardInformation;
    public final SingleLiveEvent paymentMeanEvents;
    public User user;

    public PaymentMeansViewModel2(PaymentMeanInteractor fetchPaymentMeans, ErrorMessageMapper handlingErrorsServer, SessionManager accountUseCase, UserContractUseCase isUserSubscribed, UserStatusFetcher deletePaymentMean, UserPurchaseUseCase setPaymentMeanToDefault, UserFetchHolder saveBankCardInformation) {
        // Each check throws before any field is assigned, so a null argument aborts construction.
        // The parameter fetchPaymentMeans is kept in the field fetchPaymentMeansUseCase.
        Intrinsics.checkNotNullParameter(fetchPaymentMeans, "fetchPaymentMeans");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(accountUseCase, "accountUseCase");
        Intrinsics.checkNotNullParameter(isUserSubscribed, "isUserSubscribed");
        Intrinsics.checkNotNullParameter(deletePaymentMean, "deletePaymentMean");
        Intrinsics.checkNotNullParameter(setPaymentMeanToDefault, "setPaymentMeanToDefault");
        Intrinsics.checkNotNullParameter(saveBankCardInformation, "saveBankCardInformation");
        super(null, null);
        this.fetchPaymentMeansUseCase = fetchPaymentMeans;
        this.handlingErrorsServer = handlingErrorsServer;
        this.accountUseCase = accountUseCase;
        this.isUserSubscribed = isUserSubscribed;
        this.deletePaymentMean = deletePaymentMean;
        this.setPaymentMeanToDefault = setPaymentMeanToDefault;
        this.saveBankCardInformation = saveBankCardInformation;
        this.paymentMeanEvents = new SingleLiveEvent();
    }

    public final void loadPaymentMeans() {
        // Returns at once. Each call launches a separate job and none cancels an earlier one, so
        // repeated calls can run side by side.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new ReloadDataJob(this).execute(k));
    }
}
