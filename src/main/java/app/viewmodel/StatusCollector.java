/*
 * Turns subscription and contract request results into events on SubscriptionViewModel.stateEvent.
 * Variants 0 and 1 receive a plain Result and go through handleResult; any other variant receives
 * a Pair of a Result and an optional contract id. Failures are mapped to a message resource
 * through ErrorMessageMapper. Every path ends with a closing event posted after any success or
 * error event: ProgressEvent(false) for variant 0 and RequestCompleted otherwise.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.errors.InactiveSubscriptionError;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Pair;
import kotlin.Unit;
import app.main.ErrorMessageMapper;
import app.ui.event.ContractsAvailable;
import app.ui.event.DisplayContractId;
import app.ui.event.DisplayEmptyContracts;
import app.ui.event.DisplayUserContract;
import app.ui.event.ErrorMessageEvent;
import app.ui.event.ProgressEvent;
import app.ui.event.RequestCompleted;
import java.util.List;

public final class StatusCollector implements FlowCollector {
    // Selects which kind of emitted value this collector handles
    public final int variant;
    public final SubscriptionViewModel viewModel;

    public StatusCollector(SubscriptionViewModel reservationViewModel, int variant) {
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
                Result result = (Result) pair.getFirst();
                SubscriptionViewModel reservationViewModel = this.viewModel;
                if (result instanceof Success) {
                    String str = (String) pair.getSecond();
                    // unit stays null only when the id is null, which selects the fallback. A
                    // Success with id "C1" posts DisplayContractId("C1"); one with a null id posts
                    // ContractsAvailable.
                    Unit unit = null;
                    if (str != null) {
                        reservationViewModel.stateEvent.setValue(new DisplayContractId(str));
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        reservationViewModel.stateEvent.setValue(ContractsAvailable.INSTANCE);
                    }
                } else if (result instanceof Failure) {
                    Throwable exception = ((Failure) result).error;
                    // getClass() only dereferences the mapper, so a null field throws here;
                    // toMessageResId itself is static.
                    reservationViewModel.handlingErrorsServer.getClass();
                    int messageResId = ErrorMessageMapper.toMessageResId(exception);
                    reservationViewModel.stateEvent.setValue(new ErrorMessageEvent(messageResId));
                }
                // Posted after the success or error event on every outcome, so observers can
                // always close the request.
                reservationViewModel.stateEvent.setValue(new RequestCompleted());
                return Unit.INSTANCE;
        }
    }

    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        SubscriptionViewModel reservationViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                if (result instanceof Success) {
                    Pair pair = (Pair) ((Success) result).value;
                    // Only an exact Boolean.FALSE counts as inactive. True, null or any other
                    // first element lets the contract list through, so Pair(null, list) posts
                    // DisplayUserContract(list).
                    if (!Boolean.FALSE.equals(pair.getFirst())) {
                        List contracts = (List) pair.getSecond();
                        reservationViewModel.stateEvent.setValue(new DisplayUserContract(contracts));
                    } else {
                        // An inactive subscription is reported through the same error mapping as a
                        // failed request, using the InactiveSubscriptionError singleton.
                        InactiveSubscriptionError error = InactiveSubscriptionError.INSTANCE;
                        reservationViewModel.handlingErrorsServer.getClass();
                        int messageResId = ErrorMessageMapper.toMessageResId(error);
                        reservationViewModel.stateEvent.setValue(new ErrorMessageEvent(messageResId));
                    }
                } else if (result instanceof Failure) {
                    Throwable exception = ((Failure) result).error;
                    reservationViewModel.handlingErrorsServer.getClass();
                    int messageResId = ErrorMessageMapper.toMessageResId(exception);
                    reservationViewModel.stateEvent.setValue(new ErrorMessageEvent(messageResId));
                }
                // Variant 0 closes with ProgressEvent(false) instead of RequestCompleted, whatever
                // the outcome.
                reservationViewModel.stateEvent.setValue(new ProgressEvent(false));
                return unit;
            default:
                if (result instanceof Success) {
                    // The Success value must be a non-null Boolean; unboxing null here throws
                    // NullPointerException.
                    if ((Boolean) ((Success) result).value) {
                        reservationViewModel.stateEvent.setValue(ContractsAvailable.INSTANCE);
                    } else {
                        reservationViewModel.stateEvent.setValue(DisplayEmptyContracts.INSTANCE);
                    }
                } else if (result instanceof Failure) {
                    Throwable failureException = ((Failure) result).error;
                    reservationViewModel.handlingErrorsServer.getClass();
                    int failureMessageResId = ErrorMessageMapper.toMessageResId(failureException);
                    reservationViewModel.stateEvent.setValue(new ErrorMessageEvent(failureMessageResId));
                }
                reservationViewModel.stateEvent.setValue(new RequestCompleted());
                return unit;
        }
    }
}
