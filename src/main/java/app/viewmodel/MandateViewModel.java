/*
 * Holds the state of a mandate form: the form itself, loading and save flags, the default-payment
 * and modification switches, and a single LiveData that carries the screen's events. Errors reach
 * that stream through access$handleError, which turns a throwable into one or two events. The
 * three services are only stored here.
 */
package app.viewmodel;

import com.draririo.ev.msp.slms.R;

import androidx.lifecycle.MutableLiveData;
import app.account.UserFetchService;
import app.account.UserPurchaseUseCase;
import app.domain.Mandate;
import app.main.ErrorMessageMapper;
import app.ui.event.DisplayErrorMessage3;
import app.ui.event.ServerUnavailable;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MandateViewModel extends BaseViewModel {

    public final UserFetchService saveMandateInformation;
    public final ErrorMessageMapper handlingErrorsServer;
    public final UserPurchaseUseCase setPaymentMeanToDefault;
    public final MutableLiveData mandateEvents;
    /**
     * loading and saveEnabled start false, and nothing in this class changes them.
     */
    public boolean loading;
    /**
     * Starts as a Mandate with both values null, so it is not null right after construction.
     */
    public Mandate mandateForm;
    public boolean saveEnabled;
    // Written for the build (read by app/ui3/ProfileModificationBaseFragment and app/ui2/PaymentResultHandler kind 4):
    /** The "default payment mean" switch, from the screen's argument and the switch itself. */
    public boolean isDefaultPayment;
    /** True when the screen replaces an existing mandate rather than adding one. */
    public boolean isModification;
    /** Where the signing outcome is posted: the same stream as the screen's events. */
    public final MutableLiveData mandateState;

    public final MutableLiveData<Object> getUiEvent() {
        return mandateEvents;
    }

    public MandateViewModel(UserFetchService saveMandateInformation, ErrorMessageMapper handlingErrorsServer, UserPurchaseUseCase setPaymentMeanToDefault) {
        Intrinsics.checkNotNullParameter(saveMandateInformation, "saveMandateInformation");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(setPaymentMeanToDefault, "setPaymentMeanToDefault");
        super(null, null);
        this.saveMandateInformation = saveMandateInformation;
        this.handlingErrorsServer = handlingErrorsServer;
        this.setPaymentMeanToDefault = setPaymentMeanToDefault;
        this.mandateForm = new Mandate(null, null);
        this.mandateEvents = new MutableLiveData();
        // mandateState is the very same object as mandateEvents, so a value set through either one
        // is seen by observers of both and through getUiEvent.
        this.mandateState = this.mandateEvents;
    }

    public static final void access$handleError(MandateViewModel viewModel, Throwable error) {
        MutableLiveData events = viewModel.mandateEvents;
        // Server errors post two events in order: ServerUnavailable, then a fixed payment-page
        // error message. setValue delivers each to active observers before the next is set.
        if (ErrorMessageMapper.isServerError(error)) {
            events.setValue(ServerUnavailable.INSTANCE);
            Integer messageResId = R.string.fragment_payment_page_error_message;
            events.setValue(new DisplayErrorMessage3(messageResId));
        } else {
            // Any other error is mapped to its own message resource id, and no ServerUnavailable
            // event is sent.
            Integer messageResId = ErrorMessageMapper.toMessageResId(error);
            events.setValue(new DisplayErrorMessage3(messageResId));
        }
    }
}
