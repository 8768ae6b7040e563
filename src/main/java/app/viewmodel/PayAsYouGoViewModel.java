/*
 * Holds the pay-as-you-go screen's collaborators, a pending event holder, an enabled flag and the
 * current paymentInfo. The constructor rejects null collaborators and leaves the flag false and
 * paymentInfo null.
 */
package app.viewmodel;

import app.account.PaymentMeanUseCase;
import app.domain.PaymentObject;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PayAsYouGoViewModel extends BaseViewModel {
    public final PaymentMeanUseCase payAsYouGo;
    public final ErrorMessageMapper handlingErrorsServer;
    public final SingleLiveEvent pending;
    /**
     * Not set in the constructor, so it stays false until assigned.
     */
    public boolean enabled;

    public PaymentObject paymentInfo;

    public PayAsYouGoViewModel(PaymentMeanUseCase payAsYouGo, ErrorMessageMapper handlingErrorsServer) {
        // Both base arguments are null.
        super(null, null);
        Intrinsics.checkNotNullParameter(payAsYouGo, "payAsYouGo");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.payAsYouGo = payAsYouGo;
        this.handlingErrorsServer = handlingErrorsServer;
        this.pending = new SingleLiveEvent();
    }
}
