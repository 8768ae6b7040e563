/*
 * Runs the two suspend combinations AccountViewModel2 applies to a pair of Results, then either
 * posts the outcome on eventQueue or launches follow-up work. The typed invoke creates a fresh
 * instance with the same token, copies both results into resourceA and resourceB, and runs
 * invokeSuspend at once with Unit. Token 0 builds a reservation event and may set pendingToken.
 * Any other token either stores a location and starts loading locations, or reports the failure.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.Location;
import com.draririo.ev.msp.domain.models.ReferenceReservation;

import androidx.lifecycle.ViewModelKt;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayErrorMessage;
import app.ui.event.DisplayLoadingIndicator2;
import app.ui.event.ReservationEvent;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Combines two results for AccountViewModel2; token selects which of the two combinations runs.
public final class ReservationLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke writes both fields on the fresh instance before invokeSuspend reads them; on an
     * instance built directly they are null.
     */
    public Result resourceA;
    public Result resourceB;
    public final int token;
    public final AccountViewModel2 this$0;

    public ReservationLambda(AccountViewModel2 viewModel, Continuation completion, int token) {
        super(3, completion);
        this.token = token;
        this.this$0 = viewModel;
    }

    public final Object invoke(Result resourceA, Result resourceB, Continuation completion) {
        Unit unit = Unit.INSTANCE;
        switch (this.token) {
            case 0: {
                // A token of 0 stays 0, while every other token becomes 1 on the copy; 1 selects
                // the same default branch.
                ReservationLambda lambda = new ReservationLambda(this.this$0, completion, 0);
                lambda.resourceA = resourceA;
                lambda.resourceB = resourceB;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ReservationLambda lambda = new ReservationLambda(this.this$0, completion, 1);
                lambda.resourceA = resourceA;
                lambda.resourceB = resourceB;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        switch (this.token) {
            case 0:
                return invoke((Result) first, (Result) second, (Continuation) completion);
            default:
                return invoke((Result) first, (Result) second, (Continuation) completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Unit unit = Unit.INSTANCE;
        AccountViewModel2 viewModel = this.this$0;
        switch (this.token) {
            case 0: {
                // Unit is not a failure value, so this check passes when called from invoke.
                ResultKt.throwOnFailure($result);
                Result first = this.resourceA;
                Result second = this.resourceB;
                SingleLiveEvent events = viewModel.eventQueue;
                boolean firstSucceeded = first instanceof Success;
                Pair pair;
                // There are four cases: both succeed, only the first succeeds, only the second
                // succeeds, or neither does. Every case ends in exactly one ReservationEvent.
                if (firstSucceeded && second instanceof Success) {
                    Success success = (Success) second;
                    Integer duration = ((ReferenceReservation) success.data).maxReservationDuration;
                    String minutesText = null;
                    if (duration != null) {
                        // Duration is converted from seconds to minutes.
                        int minutes = duration.intValue() / 60;
                        minutesText = Integer.valueOf(minutes).toString();
                    }
                    viewModel.pendingToken = minutesText;
                    // The first result carries a Pair and only its first element is kept. The pair
                    // posted is the reservation (or null) together with that element.
                    Object firstValue = ((Pair) ((Success) first).data).getFirst();
                    pair = new Pair(success.data, firstValue);
                } else if (firstSucceeded) {
                    Object firstValue = ((Pair) ((Success) first).data).getFirst();
                    // Without a reservation, pendingToken keeps its previous value.
                    pair = new Pair(null, firstValue);
                } else if (second instanceof Success) {
                    Success success = (Success) second;
                    Integer duration = ((ReferenceReservation) success.data).maxReservationDuration;
                    Object minutes = null;
                    if (duration != null) {
                        minutes = Integer.valueOf(duration.intValue() / 60);
                    }
                    // A null duration leaves minutes null, and String.valueOf then stores the text
                    // "null". Otherwise 1800 seconds stores "30".
                    viewModel.pendingToken = String.valueOf(minutes);
                    // With no usable first result, the second element defaults to FALSE.
                    pair = new Pair(success.data, Boolean.FALSE);
                } else {
                    pair = new Pair(null, Boolean.FALSE);
                }
                events.setValue(new ReservationEvent(pair));
                return unit;
            }
            default: {
                ResultKt.throwOnFailure($result);
                Result first = this.resourceA;
                Result second = this.resourceB;
                boolean booleanValue;
                // The second result supplies the flag for LoadLocationsSuspend: its Boolean on
                // success, false on Failure. Any other Result subclass throws
                // NoWhenBranchMatchedException.
                if (second instanceof Success) {
                    booleanValue = (Boolean) ((Success) second).data;
                } else {
                    if (!(second instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    booleanValue = false;
                }
                if (first instanceof Success) {
                    // The location is stored on the view model before the launch, and the same
                    // object is handed to LoadLocationsSuspend.
                    Location location = viewModel.location = (Location) ((Success) first).data;
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadLocationsSuspend(viewModel, location, booleanValue, null));
                } else if (first instanceof Failure) {
                    // The error message is posted before the loading indicator is hidden. A first
                    // result that is neither Success nor Failure posts nothing.
                    SingleLiveEvent events = viewModel.eventQueue;
                    Throwable throwable = ((Failure) first).throwable;
                    int messageResId = ErrorMessageMapper.toMessageResId(throwable);
                    events.setValue(new DisplayErrorMessage(messageResId));
                    viewModel.eventQueue.setValue(new DisplayLoadingIndicator2(false));
                }
                return unit;
            }
        }
    }
}
