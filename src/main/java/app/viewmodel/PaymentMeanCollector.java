/*
 * Collects flow values for a SubscriptionPaymentViewModel, and its fixed mode decides what each
 * value means. In modes 0 and 1 a Result carries a registered payment mean. If the mean is valid,
 * it becomes the selected one. The terms, ready and continue flags follow its validity, and the
 * screen is sent the mandate display, the save-checkbox visibility and a loading-off event. The
 * mandate type is GB in mode 0 and SEPA in mode 1. In mode 2 the value is a list of terms
 * acceptances. In any other mode the Result goes to the view model's static handleResult. Nothing
 * ever suspends, so every call returns Unit.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.PaymentMeanType;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.lifecycle.MutableLiveData;

import app.account.PaymentMeanInteractor;
import app.domain.PaymentMean;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayRegisteredMandate;
import app.ui.event.DisplaySaveSepaCheckBox;
import app.ui.event.LoadingEvent3;
import app.ui.event.TermsLoaded;

public final class PaymentMeanCollector implements FlowCollector {
    /**
     * The mode is fixed when the collector is built. 0 means a GB mean, 1 a SEPA mean, 2 a terms
     * list, and every other value is delegated to the view model.
     */
    public final int mode;
    public final SubscriptionPaymentViewModel viewModel;

    public PaymentMeanCollector(SubscriptionPaymentViewModel subscriptionPaymentViewModel, int mode) {
        this.mode = mode;
        this.viewModel = subscriptionPaymentViewModel;
    }

    /**
     * This method runs synchronously and ignores the continuation. All its effects are field
     * writes and setValue calls on the view model.
     */
    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // This starts as true and is cleared only when the selected mean, after the update, is
        // valid.
        boolean saveAllowed = true;
        SubscriptionPaymentViewModel subscriptionPaymentViewModel = this.viewModel;
        switch (mode) {
            case 0: {
                if (result instanceof Success) {
                    // A Success must carry a PaymentMean or null. A null value skips every field
                    // update but still reaches the common tail below.
                    PaymentMean paymentMean = (PaymentMean) ((Success) result).value;
                    if (paymentMean != null) {
                        subscriptionPaymentViewModel.fetchPaymentMeans.getClass();
                        // getClass() is only a null check on fetchPaymentMeans. Validity is
                        // decided by the companion's static isValid on the mean's validity.
                        boolean valid = PaymentMeanInteractor.Companion.isValid(paymentMean.validity);
                        subscriptionPaymentViewModel.termsAccepted = valid;
                        if (valid) {
                            // An invalid mean does not clear an earlier selection, so
                            // selectedPaymentMean can still hold a previous valid mean.
                            subscriptionPaymentViewModel.selectedPaymentMean = paymentMean;
                        }
                        MutableLiveData state = subscriptionPaymentViewModel.stateLiveData;
                        String alias = paymentMean.alias;
                        // The mandate counts as registered only if the mean is both valid and has
                        // an alias. For example, a valid mean with a null alias gives (false,
                        // null, GB).
                        state.setValue(new DisplayRegisteredMandate(valid && alias != null, alias, PaymentMeanType.GB));
                        subscriptionPaymentViewModel.paymentReady = valid;
                    }
                } else {
                    // A Failure, or any other non-Success result, changes no field and goes
                    // straight to the common tail.
                    boolean isFailure = result instanceof Failure;
                }
                // The tail runs for every result. It updates the continue button, then posts the
                // checkbox event, then turns loading off, in that order.
                subscriptionPaymentViewModel.updateContinueEnabled();
                MutableLiveData state = subscriptionPaymentViewModel.stateLiveData;
                PaymentMean selectedPaymentMean = subscriptionPaymentViewModel.selectedPaymentMean;
                if (selectedPaymentMean != null) {
                    subscriptionPaymentViewModel.fetchPaymentMeans.getClass();
                    if (PaymentMeanInteractor.Companion.isValid(selectedPaymentMean.validity)) {
                        // The save checkbox is offered only when no valid mean is selected. For
                        // example, a valid selected mean posts DisplaySaveSepaCheckBox(false).
                        saveAllowed = false;
                    }
                }
                state.setValue(new DisplaySaveSepaCheckBox(saveAllowed));
                state.setValue(new LoadingEvent3(false));
                return unit;
            }
            // These are the same steps as mode 0, except that the mandate is displayed with the
            // SEPA type.
            case 1: {
                if (result instanceof Success) {
                    PaymentMean paymentMean = (PaymentMean) ((Success) result).value;
                    if (paymentMean != null) {
                        subscriptionPaymentViewModel.fetchPaymentMeans.getClass();
                        boolean valid = PaymentMeanInteractor.Companion.isValid(paymentMean.validity);
                        subscriptionPaymentViewModel.termsAccepted = valid;
                        if (valid) {
                            subscriptionPaymentViewModel.selectedPaymentMean = paymentMean;
                        }
                        MutableLiveData state = subscriptionPaymentViewModel.stateLiveData;
                        String alias = paymentMean.alias;
                        state.setValue(new DisplayRegisteredMandate(valid && alias != null, alias, PaymentMeanType.SEPA));
                        subscriptionPaymentViewModel.paymentReady = valid;
                    }
                } else {
                    boolean isFailure = result instanceof Failure;
                }
                subscriptionPaymentViewModel.updateContinueEnabled();
                MutableLiveData state = subscriptionPaymentViewModel.stateLiveData;
                PaymentMean selectedPaymentMean = subscriptionPaymentViewModel.selectedPaymentMean;
                if (selectedPaymentMean != null) {
                    subscriptionPaymentViewModel.fetchPaymentMeans.getClass();
                    if (PaymentMeanInteractor.Companion.isValid(selectedPaymentMean.validity)) {
                        saveAllowed = false;
                    }
                }
                state.setValue(new DisplaySaveSepaCheckBox(saveAllowed));
                state.setValue(new LoadingEvent3(false));
                return unit;
            }
            // Mode 3 and every unlisted mode hand the whole result to the view model's static
            // handler.
            case 3:
                SubscriptionPaymentViewModel.handleResult(subscriptionPaymentViewModel, result);
                return unit;
            default:
                SubscriptionPaymentViewModel.handleResult(subscriptionPaymentViewModel, result);
                return unit;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // The return value of handleResult is ignored. Unit is returned directly, so emit
                // never reports a suspension.
                handleResult((Result) obj, continuation);
                return unit;
            }
            case 1: {
                handleResult((Result) obj, continuation);
                return unit;
            }
            case 2: {
                // Mode 2 expects a List of terms acceptances, not a Result.
                List list = (List) obj;
                SubscriptionPaymentViewModel subscriptionPaymentViewModel = this.viewModel;
                // The terms handler receives the list before TermsLoaded is posted, so it already
                // holds the list when observers react.
                subscriptionPaymentViewModel.termsHandler.setTermsAcceptances(list);
                subscriptionPaymentViewModel.stateLiveData.setValue(new TermsLoaded(list));
                return unit;
            }
            case 3: {
                handleResult((Result) obj, continuation);
                return unit;
            }
            default: {
                handleResult((Result) obj, continuation);
                return unit;
            }
        }
    }
}
