package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.account.PaymentMeanInteractor;
import app.account.SessionManager;
import app.account.UserContractUseCase;
import app.main.ErrorMessageMapper;
import app.ui2.BaseViewModel;

/**
 * View model for payment means, also depending on the session and on subscription status.
 */
public final class PaymentMeansViewModel3 extends BaseViewModel {

    public final PaymentMeanInteractor fetchPaymentMeans;

    public final SessionManager accountUseCase;

    public final MutableLiveData state;

    public final ErrorMessageMapper handlingErrorsServer;
    public final UserContractUseCase isUserSubscribed;

    public PaymentMeansViewModel3(PaymentMeanInteractor paymentMeanInteractor, ErrorMessageMapper errorMessageMapper, SessionManager sessionManager, UserContractUseCase userContractUseCase) {
        super(null, null);
        // Each dependency is null-checked in constructor order; the first null argument fails
        // construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMeanInteractor, "fetchPaymentMeans");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessageMapper, "handlingErrorsServer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionManager, "accountUseCase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userContractUseCase, "isUserSubscribed");
        this.fetchPaymentMeans = paymentMeanInteractor;
        this.handlingErrorsServer = errorMessageMapper;
        this.accountUseCase = sessionManager;
        this.isUserSubscribed = userContractUseCase;
        // State is created last, after all dependencies are in place.
        this.state = new MutableLiveData();
    }

    /**
     * Written from its caller (PaymentMeanFlow collects the offers fetched for a SEPA or BACS mean here): the offers open the
     * mandate page of that type; a failure shows its message. Loading ends either way.
     */
    public final void onPaymentMeanResult(Object result, com.draririo.ev.msp.domain.models.PaymentMeanType type) {
        this.state.setValue(new events.LoadingStateChanged(false));
        // UserContractUseCase.fetchUserOffers emits the mapped offers themselves (a list), not a Result.
        if (result instanceof app.result.Success || result instanceof java.util.List) {
            this.state.setValue(type == com.draririo.ev.msp.domain.models.PaymentMeanType.GB
                    ? events.NavigateToBacsModification.INSTANCE : events.NavigateToSepaModification.INSTANCE);
        } else if (result instanceof app.result.Failure) {
            this.state.setValue(new events.ShowErrorMessage(ErrorMessageMapper.toMessageResId(((app.result.Failure) result).error)));
        }
    }
}
