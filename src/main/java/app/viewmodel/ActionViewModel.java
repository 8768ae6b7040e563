/*
 * Holds the collaborators and mutable screen state for a view model that has no behaviour beyond
 * its constructor. The constructor null-checks every injected dependency, keeps seven of them in
 * final fields and creates the errorState holder. The other public fields (busy flag, contract,
 * phone number, email, account type, previous page and the two ids) start at their Java defaults,
 * false or null, and are filled in by the code that uses the view model.
 */
package app.viewmodel;

import app.account.NavigationTracker;
import app.account.PaymentMeansUseCase;
import app.account.SessionManager;
import app.account.StatusRepositoryHolder;
import app.account.SubscriptionRepositoryHolder;
import app.account.UserAuthenticationFlow;
import app.account.UserContractUseCase;
import kotlin.jvm.internal.Intrinsics;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.UserContract;
import com.draririo.ev.msp.uiModel.PreviousPage;

public final class ActionViewModel extends BaseViewModel {

    public final ErrorMessageMapper handlingErrorsServer;
    public final NavigationTracker sendGestureTrackerEvent;
    public boolean isBusy;
    public UserContract userContract;
    public String phoneNumber;
    public String email;
    public final SessionManager accountUseCase;
    public final StatusRepositoryHolder fetchServiceProduct;
    public final UserContractUseCase isUserSubscribed;
    public AccountType accountType;
    public final PaymentMeansUseCase getPlatformConfig;
    public PreviousPage previousPage;
    public final SingleLiveEvent errorState;
    public final UserAuthenticationFlow signOut;
    // Written from their caller (OfferSelectionFragment sets them from its arguments).
    public String professionalId;
    public String vendorId;

    public ActionViewModel(StatusRepositoryHolder fetchServiceProduct,
                           NavigationTracker sendGestureTrackerEvent,
                           SubscriptionRepositoryHolder deleteUserSubscription,
                           SessionManager accountUseCase,
                           UserContractUseCase isUserSubscribed,
                           UserAuthenticationFlow signOut,
                           ErrorMessageMapper handlingErrorsServer,
                           PaymentMeansUseCase getPlatformConfig) {
        // Passes null for both base-class arguments, where ActivateEmailViewModel passes its
        // screen object and AuthAction.SIGN_UP.
        super(null, null);
        // Each check throws, naming the parameter, as soon as a null argument arrives, so a
        // missing dependency fails at construction rather than at first use.
        Intrinsics.checkNotNullParameter(fetchServiceProduct, "fetchServiceProduct");
        Intrinsics.checkNotNullParameter(sendGestureTrackerEvent, "sendGestureTrackerEvent");
        Intrinsics.checkNotNullParameter(deleteUserSubscription, "deleteUserSubscription");
        Intrinsics.checkNotNullParameter(accountUseCase, "accountUseCase");
        Intrinsics.checkNotNullParameter(isUserSubscribed, "isUserSubscribed");
        Intrinsics.checkNotNullParameter(signOut, "signOut");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(getPlatformConfig, "getPlatformConfig");
        this.fetchServiceProduct = fetchServiceProduct;
        this.sendGestureTrackerEvent = sendGestureTrackerEvent;
        this.accountUseCase = accountUseCase;
        this.isUserSubscribed = isUserSubscribed;
        this.signOut = signOut;
        this.handlingErrorsServer = handlingErrorsServer;
        this.getPlatformConfig = getPlatformConfig;
        // Created once per instance, so observers can subscribe to errorState before any error is
        // posted.
        this.errorState = new SingleLiveEvent();
    }
}
