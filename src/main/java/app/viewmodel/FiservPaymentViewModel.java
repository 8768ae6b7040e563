/*
 * Holds the state of a card-registration screen. It keeps the injected payment-mean service and
 * error mapper, loading and saved flags, the page to return to, a BankCard that starts out empty,
 * and a LiveData for screen state.
 */
package app.viewmodel;

import com.draririo.ev.msp.uiModel.PreviousPage;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.account.FiservPaymentMeanService;
import app.domain.BankCard;
import app.main.ErrorMessageMapper;
import app.ui2.BaseViewModel;

public final class FiservPaymentViewModel extends BaseViewModel {
    public final ErrorMessageMapper errorHandler;
    public boolean isLoading;
    public boolean isSaved;
    public final FiservPaymentMeanService registerPaymentMean;
    public final MutableLiveData state;
    public PreviousPage previousPage;
    public BankCard paymentData;

    public FiservPaymentViewModel(FiservPaymentMeanService fiservPaymentMeanService, ErrorMessageMapper errorMessageMapper) {
        // No screen or action is passed to the base view model.
        super(null, null);
        // Each check throws before any field is assigned, with the given name in the message.
        Intrinsics.checkNotNullParameter(fiservPaymentMeanService, "fiservRegisterPaymentMean");
        Intrinsics.checkNotNullParameter(errorMessageMapper, "handlingErrorsServer");
        this.registerPaymentMean = fiservPaymentMeanService;
        this.errorHandler = errorMessageMapper;
        // paymentData starts as an empty card rather than null, so it can be filled in without a
        // null check.
        this.paymentData = new BankCard();
        this.state = new MutableLiveData();
    }
}
