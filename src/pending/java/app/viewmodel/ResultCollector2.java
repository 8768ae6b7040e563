package app.viewmodel;

import app.result.Result;
import app.ui.event.DisplayErrorMessageResId;
import app.ui.event.DisplayHostingList;
import app.ui.event.DisplayLoading2;
import java.util.List;

/**
 * Flow collector shared by several collections of the same view model; index selects the branch,
 * and every branch ends by posting a not-loading event.
 */
public final class ResultCollector2 implements ah.i_2 {
    public final int index;

    public final EmployerHostingViewModel viewModel;

    public ResultCollector2(EmployerHostingViewModel employerHostingViewModel, int i) {
        this.index = i;
        this.viewModel = employerHostingViewModel;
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
                    // Index 0 reports success only; a failure is dropped silently but the loading
                    // indicator is still cleared below.
                    this.viewModel.resultLiveData.h(new DisplayHostingList((List) ((Result.Success) result).value));
                }
                // Posted after any result so the spinner stops even when the result is neither
                // success nor failure.
                this.viewModel.resultLiveData.h(new DisplayLoading2(false));
                return unit;
            case 1:
                if (result instanceof Result.Success) {
                    this.viewModel.resultLiveData.h(new DisplayHostingList((List) ((Result.Success) result).value));
                } else if (result instanceof Result.Failure) {
                    // Failures are mapped to a string resource id through the view model's error
                    // mapper before being shown.
                    this.viewModel.resultLiveData.h(new DisplayErrorMessageResId(this.viewModel.handlingErrorsServer.getErrorResourceId(((Result.Failure) result).throwable)));
                }
                this.viewModel.resultLiveData.h(new DisplayLoading2(false));
                return unit;
            case 2:
                if (result instanceof Result.Success) {
                    this.viewModel.resultLiveData.h(new DisplayHostingList((List) ((Result.Success) result).value));
                } else if (result instanceof Result.Failure) {
                    this.viewModel.resultLiveData.h(new DisplayErrorMessageResId(this.viewModel.handlingErrorsServer.getErrorResourceId(((Result.Failure) result).throwable)));
                }
                this.viewModel.resultLiveData.h(new DisplayLoading2(false));
                return unit;
            // Indices other than 0 share the same behaviour as 1 and 2, including any unexpected
            // index value.
            default:
                if (result instanceof Result.Success) {
                    this.viewModel.resultLiveData.h(new DisplayHostingList((List) ((Result.Success) result).value));
                } else if (result instanceof Result.Failure) {
                    this.viewModel.resultLiveData.h(new DisplayErrorMessageResId(this.viewModel.handlingErrorsServer.getErrorResourceId(((Result.Failure) result).throwable)));
                }
                this.viewModel.resultLiveData.h(new DisplayLoading2(false));
                return unit;
        }
    }
}
