/*
 * Feeds Result values from a flow into CheckoutViewModel, with the handling fixed by index at
 * construction. Index 0 posts a Confirm3DSLinkState carrying the success value as a String, or a
 * mapped message id for a failure, and then hides the loading spinner. Every other index passes
 * the result unchanged to postSaveResult.
 */
package app.viewmodel;

import app.main.ErrorMessageMapper;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.Confirm3DSLinkState;
import app.ui.event.ErrorMessageIdResultState;
import app.ui.event.ShowLoadingSpinnerState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorCollector implements FlowCollector {
    public final int index;

    public final CheckoutViewModel viewModel;

    public ErrorCollector(CheckoutViewModel checkoutViewModel, int i) {
        this.index = i;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a Result throws ClassCastException here; collect itself never
        // suspends and always returns Unit.
        collect((Result) obj, continuation);
        return Unit.INSTANCE;
    }

    public final Object collect(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                if (result instanceof Success) {
                    this.viewModel.getResultLiveData().setValue(new Confirm3DSLinkState((String) ((Success) result).value));
                } else if (result instanceof Failure) {
                    this.viewModel.getResultLiveData().setValue(new ErrorMessageIdResultState(ErrorMessageMapper.toMessageResId(((Failure) result).error)));
                }
                // Posted after the outcome on every path, including a result that is neither
                // Success nor Failure.
                this.viewModel.getResultLiveData().setValue(new ShowLoadingSpinnerState(false));
                return unit;
            case 1:
                this.viewModel.postSaveResult(result);
                return unit;
            default:
                this.viewModel.postSaveResult(result);
                return unit;
        }
    }
}
