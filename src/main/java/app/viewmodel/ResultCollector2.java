/*
 * Turns Result values from a flow into UI events on EmployerHostingViewModel.resultLiveData, with
 * a branch fixed by index at construction. Every branch posts a DisplayHostingList built from the
 * success value cast to List, and ends by posting DisplayLoading2(false), so loading is cleared
 * after whatever outcome was shown. Index 1, index 2 and any other index share the same handling;
 * index 0 differs only in that a failure shows no message.
 */
package app.viewmodel;

import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayErrorMessageResId;
import app.ui.event.DisplayHostingList;
import app.ui.event.DisplayLoading2;
import app.main.ErrorMessageMapper;
import java.util.List;

public final class ResultCollector2 implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Chooses the branch in collect and never changes after construction.
     */
    public final int index;

    public final EmployerHostingViewModel viewModel;

    public ResultCollector2(EmployerHostingViewModel employerHostingViewModel, int i) {
        this.index = i;
        this.viewModel = employerHostingViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // Any value other than a Result throws ClassCastException; collect never suspends.
        collect((Result) obj, continuation);
        return kotlin.Unit.INSTANCE;
    }

    public final Object collect(Result result, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // With index 0, a success shows the list, while a failure or any other result only
                // ends loading.
                if (result instanceof Success) {
                    this.viewModel.resultLiveData.setValue(new DisplayHostingList((List) ((Success) result).value));
                }
                this.viewModel.resultLiveData.setValue(new DisplayLoading2(false));
                return unit;
            case 1:
                if (result instanceof Success) {
                    this.viewModel.resultLiveData.setValue(new DisplayHostingList((List) ((Success) result).value));
                } else if (result instanceof Failure) {
                    // The failure's error is mapped to a string resource id that is shown as a
                    // message.
                    this.viewModel.resultLiveData.setValue(new DisplayErrorMessageResId(ErrorMessageMapper.toMessageResId(((Failure) result).error)));
                }
                this.viewModel.resultLiveData.setValue(new DisplayLoading2(false));
                return unit;
            case 2:
                if (result instanceof Success) {
                    this.viewModel.resultLiveData.setValue(new DisplayHostingList((List) ((Success) result).value));
                } else if (result instanceof Failure) {
                    this.viewModel.resultLiveData.setValue(new DisplayErrorMessageResId(ErrorMessageMapper.toMessageResId(((Failure) result).error)));
                }
                this.viewModel.resultLiveData.setValue(new DisplayLoading2(false));
                return unit;
            default:
                if (result instanceof Success) {
                    this.viewModel.resultLiveData.setValue(new DisplayHostingList((List) ((Success) result).value));
                } else if (result instanceof Failure) {
                    this.viewModel.resultLiveData.setValue(new DisplayErrorMessageResId(ErrorMessageMapper.toMessageResId(((Failure) result).error)));
                }
                this.viewModel.resultLiveData.setValue(new DisplayLoading2(false));
                return unit;
        }
    }
}
