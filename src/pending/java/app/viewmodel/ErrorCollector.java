package app.viewmodel;

import app.result.Result;
import app.ui.event.Confirm3DSLinkState;
import app.ui.event.ErrorMessageIdResultState;
import app.ui.event.ShowLoadingSpinnerState;

/**
 * Collector for checkout results; index 0 handles the 3DS link, others delegate to postSaveResult.
 */
public final class ErrorCollector implements ah.i_2 {
    public final int index;

    public final CheckoutViewModel viewModel;

    public ErrorCollector(CheckoutViewModel checkoutViewModel, int i) {
        this.index = i;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object emit(Object obj, fg.e_2 continuation) {
        collect((Result) obj, continuation);
        return bg.z_2.a;
    }

    public final Object collect(Result result, fg.e_2 continuation) {
        bg.z_2 unit = bg.z_2.a;
        switch (this.index) {
            case 0:
                if (result instanceof Result.Success) {
                    // A success value is cast to String as the 3DS confirmation link.
                    this.viewModel.resultLiveData.h(new Confirm3DSLinkState((String) ((Result.Success) result).value));
                } else if (result instanceof Result.Failure) {
                    this.viewModel.resultLiveData.h(new ErrorMessageIdResultState(this.viewModel.errorHandler.getErrorResourceId(((Result.Failure) result).throwable)));
                }
                // Spinner is hidden whatever the result, including results that are neither
                // success nor failure.
                this.viewModel.resultLiveData.h(new ShowLoadingSpinnerState(false));
                return unit;
            case 1:
                // Indices 1 and above share the same save-result handling.
                CheckoutViewModel.postSaveResult(this.viewModel, result);
                return unit;
            default:
                CheckoutViewModel.postSaveResult(this.viewModel, result);
                return unit;
        }
    }
}
