/*
 * Holds the card-registration and default-payment use cases, the card form state and an events
 * LiveData. handleError turns a failure into events. A PaymentException hides the card error state
 * and shows the fixed payment-page message. Anything else shows the message ErrorMessageMapper
 * picks for it.
 */
package app.viewmodel;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import androidx.lifecycle.MutableLiveData;
import app.account.CardRegistrationUseCase;
import app.account.UserPurchaseUseCase;
import app.domain.BankCard;
import app.error.PaymentException;
import app.main.ErrorMessageMapper;
import app.ui.event.DisplayErrorMessageById;
import app.ui.event.HideCardError;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardViewModel extends BaseViewModel {

    public final CardRegistrationUseCase changeUserBankCard;

    public final ErrorMessageMapper handlingErrorsServer;

    public final UserPurchaseUseCase setPaymentMeanToDefault;
    /**
     * Starts as a new BankCard rather than null.
     */
    public BankCard bankCard;

    /**
     * previousPage and paymentMeanId start null, and setAsDefault and isUpdate start false, until
     * a caller sets them.
     */
    public PreviousPage previousPage;

    public String paymentMeanId;

    public boolean setAsDefault;

    public boolean isUpdate;

    public final MutableLiveData events;

    public PaymentCardViewModel(CardRegistrationUseCase changeUserBankCard, ErrorMessageMapper handlingErrorsServer, UserPurchaseUseCase setPaymentMeanToDefault) {
        Intrinsics.checkNotNullParameter(changeUserBankCard, "changeUserBankCard");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(setPaymentMeanToDefault, "setPaymentMeanToDefault");
        super(null, null);
        this.changeUserBankCard = changeUserBankCard;
        this.handlingErrorsServer = handlingErrorsServer;
        this.setPaymentMeanToDefault = setPaymentMeanToDefault;
        this.bankCard = new BankCard();
        this.events = new MutableLiveData();
    }

    /**
     * Static and takes the view model explicitly; it only sets events and leaves the form state
     * alone.
     */
    public static final void handleError(PaymentCardViewModel paymentCardViewModel, Throwable e) {
        boolean isPaymentError = e instanceof PaymentException;
        MutableLiveData events = paymentCardViewModel.events;
        if (isPaymentError) {
            // Set before the message, so observers see the card error hidden first and then the
            // payment message.
            events.setValue(HideCardError.INSTANCE);
            Integer integer = R.string.fragment_payment_page_error_message;
            events.setValue(new DisplayErrorMessageById(integer));
        } else {
            Integer integer = ErrorMessageMapper.toMessageResId(e);
            events.setValue(new DisplayErrorMessageById(integer));
        }
    }
}
