/*
 * View model for picking a payment mean type. The screen sets selectedType, and postMeanState
 * translates it into exactly one UI state on messages through the PaymentMeanTypeMap table. The
 * list of payment means starts empty.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.account.PaymentMeanInteractor;
import app.error.ErrorCode;
import app.main.ErrorMessageMapper;
import app.ui.event.CardMeanState;
import app.ui.event.DisplayLoadingSpinnerHidden;
import app.ui.event.MeanStateError;
import app.ui.event.OtherMeanState;
import app.ui2.BaseViewModel;
import com.draririo.ev.msp.domain.models.PaymentMeanType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentMeansViewModel extends BaseViewModel {
    public final ErrorMessageMapper errorHandler;
    public final PaymentMeanInteractor fetchPaymentMeans;
    public final MutableLiveData messages = new MutableLiveData();
    /**
     * Starts as an empty list rather than null, so readers can iterate before anything is loaded.
     */
    public List paymentMeans = kotlin.collections.CollectionsKt.emptyList();
    /**
     * Stays null until the screen chooses a type; postMeanState then falls into its error branch.
     */
    public PaymentMeanType selectedType;

    public PaymentMeansViewModel(PaymentMeanInteractor fetchPaymentMeans, ErrorMessageMapper handlingErrorsServer) {
        super(null, null);
        Intrinsics.checkNotNullParameter(fetchPaymentMeans, "fetchPaymentMeans");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.fetchPaymentMeans = fetchPaymentMeans;
        this.errorHandler = handlingErrorsServer;
    }

    public final void postMeanState() {
        PaymentMeanType paymentMeanType = this.selectedType;
        // A null type maps to -1; otherwise the ordinal is looked up in the table. Example: a type
        // with ordinal 1 reads table value 2 and posts DisplayLoadingSpinnerHidden.
        int mapped = paymentMeanType == null ? -1 : PaymentMeanTypeMap.$SwitchMap$com$total$ev$msp$domain$models$PaymentMeanType[paymentMeanType.ordinal()];
        if (mapped == 1) {
            this.messages.setValue(CardMeanState.INSTANCE);
        } else if (mapped != 2) {
            // Any value other than 1, 2 or 3 ends here. That includes -1 for a null type and 0 for
            // an ordinal the table did not fill.
            if (mapped != 3) {
                ErrorCode errorCode = ErrorCode.UNKNOWN;
                // getClass() only null-checks the mapper; the mapping is a static call.
                this.errorHandler.getClass();
                Integer messageResId = ErrorMessageMapper.toMessageResId(errorCode);
                this.messages.setValue(new MeanStateError(messageResId));
                // The early return keeps the error as the only event posted.
                return;
            }
            this.messages.setValue(OtherMeanState.INSTANCE);
        } else {
            this.messages.setValue(DisplayLoadingSpinnerHidden.INSTANCE);
        }
    }

    // Added from its caller (PaymentMeanSubscriptionSelectionFragment: the tapped type is the default mean's type):
    // FragmentEventHandler kind 6 then asks before reusing the default mean (its OK button calls postMeanState).
    public final void useDefaultPaymentMean() {
        this.messages.setValue(app.ui.event.PaymentMeanSelectionDefaultMeanInfo.INSTANCE);
    }
}
