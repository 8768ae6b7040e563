package app.viewmodel;

import app.coroutines.Continuation;
import app.data.Failure;
import app.data.Result;
import app.data.Success;
import app.errors.InactiveSubscriptionError;
import app.flow.FlowCollector;
import app.lang.Pair;
import app.lang.Unit;
import app.main.ErrorMessageMapper;
import app.subscription.SubscriptionState;
import app.ui.event.ContractsAvailable;
import app.ui.event.DisplayContractId;
import app.ui.event.DisplayEmptyContracts;
import app.ui.event.DisplayUserContract;
import app.ui.event.ErrorMessageEvent;
import app.ui.event.ProgressEvent;
import app.ui.event.RequestCompleted;
import java.util.List;

/**
 * Turns reservation and contract results into UI events on the view model; the variant picks the
 * shape of the value and which events are sent.
 */
public final class StatusCollector implements FlowCollector {
    // Selects which kind of emitted value this collector handles
    public final int variant;
    public final ReservationViewModel viewModel;

    public StatusCollector(ReservationViewModel reservationViewModel, int variant) {
        this.variant = variant;
        this.viewModel = reservationViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return handleResult((Result) obj, continuation);
            case 1:
                return handleResult((Result) obj, continuation);
            default:
                Pair pair = (Pair) obj;
                Result result = (Result) pair.first;
                ReservationViewModel reservationViewModel = this.viewModel;
                if (result instanceof Success) {
                    String str = (String) pair.second;
                    // Unit stays null when no contract id came with the result, which selects the
                    // fallback event below.
                    Unit unit = null;
                    if (str != null) {
                        reservationViewModel.errorMapper.h(new DisplayContractId(str));
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        // A success without an id still shows that contracts are available.
                        reservationViewModel.errorMapper.h(ContractsAvailable.INSTANCE);
                    }
                } else if (result instanceof Failure) {
                    Throwable exception = ((Failure) result).exception;
                    // The mapper instance is only null-checked; the message id comes from a static
                    // method.
                    reservationViewModel.handlingErrorsServer.getClass();
                    int messageResId = ErrorMessageMapper.toMessageResId(exception);
                    reservationViewModel.errorMapper.h(new ErrorMessageEvent(messageResId));
                }
                // Completion is sent after success and failure alike, so the view can always leave
                // its busy state.
                reservationViewModel.errorMapper.h(new RequestCompleted());
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 0 ends with ProgressEvent(false) and any other variant with RequestCompleted,
     * whatever the outcome.
     */
    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        ReservationViewModel reservationViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                if (result instanceof Success) {
                    Pair pair = (Pair) ((Success) result).value;
                    // An inactive subscription is shown as an error even though the call
                    // succeeded, and the contract list is not shown.
                    if (pair.first != SubscriptionState.SUBSCRIPTION_INACTIVE) {
                        List contracts = (List) pair.second;
                        reservationViewModel.errorMapper.h(new DisplayUserContract(contracts));
                    } else {
                        InactiveSubscriptionError error = InactiveSubscriptionError.INSTANCE;
                        reservationViewModel.handlingErrorsServer.getClass();
                        int messageResId = ErrorMessageMapper.toMessageResId(error);
                        reservationViewModel.errorMapper.h(new ErrorMessageEvent(messageResId));
                    }
                } else if (result instanceof Failure) {
                    Throwable exception = ((Failure) result).exception;
                    reservationViewModel.handlingErrorsServer.getClass();
                    int messageResId = ErrorMessageMapper.toMessageResId(exception);
                    reservationViewModel.errorMapper.h(new ErrorMessageEvent(messageResId));
                }
                reservationViewModel.errorMapper.h(new ProgressEvent(false));
                return unit;
            default:
                if (result instanceof Success) {
                    // A null value would throw when unboxed here; true means contracts exist,
                    // false shows the empty state.
                    if ((Boolean) ((Success) result).value) {
                        reservationViewModel.errorMapper.h(ContractsAvailable.INSTANCE);
                    } else {
                        reservationViewModel.errorMapper.h(DisplayEmptyContracts.INSTANCE);
                    }
                } else if (result instanceof Failure) {
                    Throwable failureException = ((Failure) result).exception;
                    reservationViewModel.handlingErrorsServer.getClass();
                    int failureMessageResId = ErrorMessageMapper.toMessageResId(failureException);
                    reservationViewModel.errorMapper.h(new ErrorMessageEvent(failureMessageResId));
                }
                reservationViewModel.errorMapper.h(new RequestCompleted());
                return unit;
        }
    }
}
