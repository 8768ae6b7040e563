package app.viewmodel;

import androidx.lifecycle.p0_2;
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

    public final p0_2 state;

    public final ErrorMessageMapper handlingErrorsServer;
    public final UserContractUseCase isUserSubscribed;

    public PaymentMeansViewModel3(PaymentMeanInteractor paymentMeanInteractor, ErrorMessageMapper errorMessageMapper, SessionManager sessionManager, UserContractUseCase userContractUseCase) {
        super(null, null);
        // Each dependency is null-checked in constructor order; the first null argument fails
        // construction.
        lb.r_2.l(paymentMeanInteractor, "fetchPaymentMeans");
        lb.r_2.l(errorMessageMapper, "handlingErrorsServer");
        lb.r_2.l(sessionManager, "accountUseCase");
        lb.r_2.l(userContractUseCase, "isUserSubscribed");
        this.fetchPaymentMeans = paymentMeanInteractor;
        this.handlingErrorsServer = errorMessageMapper;
        this.accountUseCase = sessionManager;
        this.isUserSubscribed = userContractUseCase;
        // State is created last, after all dependencies are in place.
        this.state = new p0_2();
    }
}
