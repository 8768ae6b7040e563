/*
 * Holds state for the subscription screen. Four collaborators arrive through the constructor, and
 * Kotlin's Intrinsics checks reject each one if it is null. They are exposed as public final
 * fields, next to a SingleLiveEvent for one-off state notifications.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.UserContract;

import app.account.DeliveryUseCase;
import app.account.PurchaseInteractor;
import app.account.UserContractUseCase;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionViewModel extends BaseViewModel {
    public final UserContractUseCase isUserSubscribed;
    public final ErrorMessageMapper handlingErrorsServer;
    public final DeliveryUseCase purchaseReservation;
    public final PurchaseInteractor preAuthPayment;
    public final SingleLiveEvent stateEvent;

    /**
     * Mutable and not set by the constructor, so it starts out null.
     */
    public UserContract userContract;

    public SubscriptionViewModel(
            UserContractUseCase isUserSubscribed,
            ErrorMessageMapper handlingErrorsServer,
            DeliveryUseCase purchaseReservation,
            PurchaseInteractor preAuthPayment
    ) {
        // Both base-class arguments are null here, whereas LandingViewModel supplies a route and
        // an auth action.
        super(null, null);
        Intrinsics.checkNotNullParameter(isUserSubscribed, "isUserSubscribed");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(purchaseReservation, "purchaseReservation");
        Intrinsics.checkNotNullParameter(preAuthPayment, "preAuthPayment");
        this.isUserSubscribed = isUserSubscribed;
        this.handlingErrorsServer = handlingErrorsServer;
        this.purchaseReservation = purchaseReservation;
        this.preAuthPayment = preAuthPayment;

        // Created for each instance rather than injected.
        this.stateEvent = new SingleLiveEvent();
    }
}
