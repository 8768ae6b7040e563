/*
 * Collects Result values for PaymentViewModel. In mode 0 it puts the success text into
 * resultLiveData as DisplayText, or the error mapped to a string resource as
 * DisplayErrorMessageAlert, then hides the loading spinner. Any other mode passes the result to
 * postSaveResult. emit only casts the value and calls handleResult.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.main.ErrorMessageMapper;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayErrorMessageAlert;
import app.ui.event.DisplayLoadingSpinner;
import app.ui.event.DisplayText;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MessageCollector implements FlowCollector {

    /** Selects which payment request this collector handles. */
    public final int mode;

    public final PaymentViewModel viewModel;

    public MessageCollector(PaymentViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        PaymentViewModel viewModel = this.viewModel;
        // Mode 1 and every other value take the same postSaveResult path.
        switch (mode) {
            case 0:
                if (result instanceof Success) {
                    String text = (String) ((Success) result).value;
                    viewModel.resultLiveData.setValue(new DisplayText(text));
                } else if (result instanceof Failure) {
                    MutableLiveData liveData = viewModel.resultLiveData;
                    Throwable error = ((Failure) result).error;
                    // The mapped value is a string resource id, boxed for the alert event.
                    int messageId = ErrorMessageMapper.toMessageResId(error);
                    Integer integer = new Integer(messageId);
                    liveData.setValue(new DisplayErrorMessageAlert(integer));
                }
                // Set after a success, a failure or a result of neither kind, so mode 0 always
                // ends by hiding the spinner.
                viewModel.resultLiveData.setValue(new DisplayLoadingSpinner(false));
                return unit;
            case 1:
                viewModel.postSaveResult(result);
                return unit;
            default:
                viewModel.postSaveResult(result);
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // All three branches do the same thing; mode only matters inside handleResult.
        switch (mode) {
            case 0:
                {
                    handleResult((Result) value, continuation);
                    return unit;
                }
            case 1:
                {
                    handleResult((Result) value, continuation);
                    return unit;
                }
            default:
                {
                    handleResult((Result) value, continuation);
                    return unit;
                }
        }
    }
}
