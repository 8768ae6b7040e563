/*
 * Collects Results for a PaymentViewModel2 and posts events on its eventLiveData, with the fixed
 * mode choosing the handling. Mode 0 clears the mandate whatever the result. Modes 1 and 2 pass
 * the result to handleRegistrationResult. Mode 3 turns loading off, then clears the mandate on
 * success or posts a mapped error on failure. Any other mode reads a successful value as a 3DS
 * confirmation URL. Nothing suspends, so every call returns Unit.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.lifecycle.MutableLiveData;

import app.main.ErrorMessageMapper;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.ClearMandate;
import app.ui.event.Confirm3DSUrlState;
import app.ui.event.DisplayLoadingFlag4;
import app.ui.event.ErrorMessageIdCardState;

public final class ResultCollector5 implements FlowCollector {
    public final int mode;
    public final PaymentViewModel2 viewModel;

    public ResultCollector5(PaymentViewModel2 paymentViewModel2, int mode) {
        this.mode = mode;
        this.viewModel = paymentViewModel2;
    }

    /**
     * This typed overload does the work. The Object override below only casts the value and calls
     * it.
     */
    public final Object emit(Result result, Continuation continuation) {
        ClearMandate clearMandate = ClearMandate.INSTANCE;
        Unit unit = Unit.INSTANCE;
        PaymentViewModel2 paymentViewModel2 = this.viewModel;
        switch (mode) {
            case 0:
                // Mode 0 never inspects the result, so even a Failure clears the mandate.
                paymentViewModel2.eventLiveData.setValue(clearMandate);
                return unit;
            case 1:
                paymentViewModel2.handleRegistrationResult(result);
                return unit;
            case 2:
                paymentViewModel2.handleRegistrationResult(result);
                return unit;
            case 3: {
                MutableLiveData eventLiveData = paymentViewModel2.eventLiveData;
                // In mode 3 loading is turned off first, before the outcome event. In the default
                // branch it is turned off last.
                eventLiveData.setValue(new DisplayLoadingFlag4(false));
                if (result instanceof Success) {
                    // A result that is neither Success nor Failure posts only the loading event.
                    eventLiveData.setValue(clearMandate);
                } else if (result instanceof Failure) {
                    Throwable th = ((Failure) result).error;
                    paymentViewModel2.getHandlingErrorsServer().getClass();
                    // getClass() only checks that the mapper is not null. The message id comes
                    // from the mapper's static method, and the id is passed on unchanged.
                    Integer messageResId = ErrorMessageMapper.toMessageResId(th);
                    eventLiveData.setValue(new ErrorMessageIdCardState(messageResId));
                }
                return unit;
            }
            default:
                if (result instanceof Success) {
                    MutableLiveData eventLiveData = paymentViewModel2.eventLiveData;
                    // In this mode a Success must carry a String, or the cast throws
                    // ClassCastException.
                    String url = (String) ((Success) result).value;
                    eventLiveData.setValue(new Confirm3DSUrlState(url));
                } else if (result instanceof Failure) {
                    MutableLiveData eventLiveData = paymentViewModel2.eventLiveData;
                    Throwable th2 = ((Failure) result).error;
                    paymentViewModel2.getHandlingErrorsServer().getClass();
                    // The mapped id is boxed, so the event receives an Integer, the same as in
                    // mode 3.
                    eventLiveData.setValue(new ErrorMessageIdCardState(Integer.valueOf(ErrorMessageMapper.toMessageResId(th2))));
                }
                paymentViewModel2.eventLiveData.setValue(new DisplayLoadingFlag4(false));
                return unit;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                emit((Result) obj, continuation);
                return unit;
            case 1:
                emit((Result) obj, continuation);
                return unit;
            case 2:
                emit((Result) obj, continuation);
                return unit;
            case 3:
                emit((Result) obj, continuation);
                return unit;
            default:
                emit((Result) obj, continuation);
                return unit;
        }
    }
}
