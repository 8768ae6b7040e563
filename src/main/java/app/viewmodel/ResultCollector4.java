/*
 * Turns Result values collected for PurchaseViewModel into events on its liveData. The branch
 * given at construction picks how the value is read. Branch 0 treats it as a reservation
 * transaction, recording its id and reporting success, pending or failure. Any other number treats
 * it as a Boolean outcome, reporting success, a bad request or a mapped error message. emit only
 * casts the value and hands it to handleResult, which checks the branch again; both return Unit.
 */
package app.viewmodel;

import com.draririo.ev.msp.api.CustomHttpError;
import androidx.lifecycle.MutableLiveData;
import app.account.EnergyTypeSwitchMap;
import app.domain.ReservationTransaction2;
import com.draririo.ev.msp.domain.models.TransactionStatus;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.main.ErrorMessageMapper;
import app.ui.event.ActionSucceeded;
import app.ui.event.BadRequestEvent;
import app.ui.event.DisplayErrorMessageById2;
import app.ui.event.ReservationFailureEvent;
import app.ui.event.ReservationPendingEvent;
import app.ui.event.ReservationSuccessEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultCollector4 implements FlowCollector {

    public final PurchaseViewModel viewModel;
    /**
     * 0 selects reservation handling; every other value selects the Boolean outcome handling.
     */
    public final int branch;

    public ResultCollector4(PurchaseViewModel owner, int branch) {
        this.branch = branch;
        this.viewModel = owner;
    }

    /**
     * Never suspends: it sets liveData synchronously and returns Unit without using cont.
     */
    public final Object handleResult(Result value, Continuation cont) {
        Unit result = Unit.INSTANCE;
        PurchaseViewModel $this = viewModel;
        switch (branch) {
            case 0:
            {
                Result sealed$Result$default = value;
                if (sealed$Result$default instanceof Success) {
                    ReservationTransaction2 action = (ReservationTransaction2) ((Success) sealed$Result$default).value;
                    String status = action.id;
                    if (status != null) {
                        // Only a non-null id overwrites selectedId; otherwise the earlier id is
                        // kept.
                        $this.selectedId = status;
                    }
                    $this.getClass();
                                        TransactionStatus reservationStatus = action.transactionStatus;
                    // A null status gives -1, which falls through to the success event below;
                    // otherwise the status ordinal indexes EnergyTypeSwitchMap's table.
                    int statusIndex = reservationStatus == null ? -1 : EnergyTypeSwitchMap.$SwitchMap$app$core$TransactionStatus[reservationStatus.ordinal()];
                    MutableLiveData state = $this.liveData;
                    // The five mapped statuses mean the reservation is still in progress
                    if (statusIndex != 1 && statusIndex != 2 && statusIndex != 3 && statusIndex != 4 && statusIndex != 5) {
                        // The event carries the whole transaction, not just its id.
                        ReservationSuccessEvent reservationSuccess = new ReservationSuccessEvent(action);
                        state.setValue(reservationSuccess);
                    } else {
                        ReservationPendingEvent reservationPending = ReservationPendingEvent.INSTANCE;
                        state.setValue(reservationPending);
                    }
                } else if (sealed$Result$default instanceof Failure) {
                    Throwable e = ((Failure) sealed$Result$default).error;
                    $this.getClass();
                    // A conflict (409) is ignored
                    if (!(e instanceof CustomHttpError) || ((CustomHttpError) e).getStatusCode() != 409) {
                        ReservationFailureEvent reservationFailure = ReservationFailureEvent.INSTANCE;
                        $this.liveData.setValue(reservationFailure);
                    }
                }
                return result;
            }
            default:
            {
                Result sealed$Result$default = value;
                if (sealed$Result$default instanceof Success) {
                    // A false outcome publishes nothing.
                    if (((Boolean) ((Success) sealed$Result$default).value).booleanValue()) {
                        ActionSucceeded reservationSuccess = ActionSucceeded.INSTANCE;
                        $this.liveData.setValue(reservationSuccess);
                    }
                } else if (sealed$Result$default instanceof Failure) {
                    Throwable e = ((Failure) sealed$Result$default).error;
                    $this.getClass();
                    boolean isHttpError = e instanceof CustomHttpError;
                    MutableLiveData state = $this.liveData;
                    // Only status 400 maps to BadRequestEvent. Other statuses and non-HTTP errors
                    // are shown through the id that ErrorMessageMapper returns for the error.
                    if (isHttpError && ((CustomHttpError) e).getStatusCode() == 400) {
                        BadRequestEvent cancelCharging = BadRequestEvent.INSTANCE;
                        state.setValue(cancelCharging);
                    } else {
                                                Integer id = ErrorMessageMapper.toMessageResId(e);
                        DisplayErrorMessageById2 errorReservation = new DisplayErrorMessageById2(id);
                        state.setValue(errorReservation);
                    }
                }
                return result;
            }
        }
    }

    @Override
    public final Object emit(Object value, Continuation cont) {
        Unit result;
        result = Unit.INSTANCE;
        switch (branch) {
            case 0:
            {
                Result sealed$Result$default = (Result) value;
                // Both branches delegate identically because handleResult reads branch itself; its
                // return value is discarded.
                this.handleResult((Result) sealed$Result$default, (Continuation) cont);
                return result;
            }
            default:
            {
                Result sealed$Result$default = (Result) value;
                this.handleResult((Result) sealed$Result$default, (Continuation) cont);
                return result;
            }
        }
    }
}
