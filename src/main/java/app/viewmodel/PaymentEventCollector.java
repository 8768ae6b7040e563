/*
 * Serves as the collector for AccountViewModel2 flows, selected by kind. It turns
 * charging-station, EVSE and favourite results into events on owner.eventQueue. Kinds 0 and 1 post
 * the loaded station or EVSE and then hide the loading spinner. On failure they post an error
 * message mapped from the throwable and also hide the spinner. Kind 2 ignores the emitted value
 * and launches a SyncSessionCoroutine in the owner's viewModelScope. Every other kind maps a
 * favourite outcome to a message.
 */
package app.viewmodel;

import app.charging.uimodel.EvseUiModel;
import app.charging.uimodel.PhysicalReferenceGroupUiModel;
import kotlin.collections.CollectionsKt;
import app.domain.ChargingStation;
import app.domain.Evse;
import androidx.lifecycle.ViewModelKt;
import app.error.ErrorKind;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayErrorMessage;
import app.ui.event.DisplayFavoriteMessage;
import app.ui.event.DisplayLoadingSpinner;
import app.ui.event.HideErrorMessage;
import app.ui.event.LoadChargingStation;
import app.ui.event.LoadEvse;
import com.draririo.ev.msp.slms.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class PaymentEventCollector implements FlowCollector {

    public final int kind;
    public final AccountViewModel2 owner;

    public PaymentEventCollector(AccountViewModel2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Reached from emit for kinds 0, 1 and 3 or higher; kind 2 never gets here.
     */
    public final Object handle(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        AccountViewModel2 owner = this.owner;
        switch (kind) {
            case 0:
                if (result instanceof Success) {
                    // The Success payload must be a ChargingStation, or the cast throws
                    // ClassCastException.
                    ChargingStation chargingStation = (ChargingStation) ((Success) result).value;
                    owner.getClass();
                    // The single station is wrapped in a one-element list so the list-based
                    // converter can build its EVSE rows.
                    List evseUiModels = AccountViewModel2.toEvseUiModels(CollectionsKt.listOf(chargingStation));
                    LoadChargingStation loadChargingStation = new LoadChargingStation(chargingStation.id, evseUiModels);
                    SingleLiveEvent eventQueue = owner.eventQueue;
                    // The content event is posted before the spinner is hidden, so observers see
                    // the data first.
                    eventQueue.setValue(loadChargingStation);
                    eventQueue.setValue(new DisplayLoadingSpinner(false));
                } else if (result instanceof Failure) {
                    SingleLiveEvent eventQueue = owner.eventQueue;
                    Throwable error = ((Failure) result).error;
                    owner.handlingErrorsServer.getClass();
                    // Turns the throwable into a string resource id through the static mapper;
                    // getClass() above only null-checks the field.
                    int messageResId = ErrorMessageMapper.toMessageResId(error);
                    eventQueue.setValue(new DisplayErrorMessage(messageResId));
                    owner.eventQueue.setValue(new DisplayLoadingSpinner(false));
                }
                return unit;
            case 1:
                if (result instanceof Success) {
                    Evse evse = (Evse) ((Success) result).value;
                    owner.getClass();
                    // Falls back from physicalReference to name to an empty string. Example:
                    // physicalReference null and name "A1" gives "A1"; both null gives "".
                    String label = evse.physicalReference == null ? evse.name == null ? "" : evse.name : evse.physicalReference;
                    List evseUiModels = CollectionsKt.listOf(new EvseUiModel(evse.id, label, evse.name, evse.connectors, evse.products, evse.maxPower, evse.status));
                    // Uses the same fallback rule as the label, so the group header and its only
                    // EVSE show the same text.
                    String groupLabel = evse.physicalReference == null ? evse.name == null ? "" : evse.name : evse.physicalReference;
                    LoadEvse loadEvse = new LoadEvse(new PhysicalReferenceGroupUiModel(groupLabel, evseUiModels), evse.id);
                    SingleLiveEvent eventQueue = owner.eventQueue;
                    eventQueue.setValue(loadEvse);
                    eventQueue.setValue(new DisplayLoadingSpinner(false));
                } else if (result instanceof Failure) {
                    SingleLiveEvent eventQueue = owner.eventQueue;
                    Throwable error = ((Failure) result).error;
                    owner.handlingErrorsServer.getClass();
                    int messageResId = ErrorMessageMapper.toMessageResId(error);
                    eventQueue.setValue(new DisplayErrorMessage(messageResId));
                    owner.eventQueue.setValue(new DisplayLoadingSpinner(false));
                }
                return unit;
            default:
                if (result instanceof Success) {
                    Success success = (Success) result;
                    // Ordinal 0 selects added_to_favorite and ordinal 2 selects
                    // remove_from_favorite. Every other ordinal, including 1, selects
                    // technical_error_message.
                    int ordinal = ((ErrorKind) success.value).ordinal();
                    int messageResId = ordinal != 0
                            ? ordinal != 2 ? R.string.technical_error_message : R.string.remove_from_favorite
                            : R.string.added_to_favorite;
                    // The ErrorKind itself is forwarded alongside the chosen message id.
                    owner.eventQueue.setValue(new DisplayFavoriteMessage((ErrorKind) success.value, messageResId));
                } else if (result instanceof Failure) {
                    // A failed favourite change hides any error message instead of showing one.
                    owner.eventQueue.setValue(HideErrorMessage.INSTANCE);
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                handle((Result) value, continuation);
                return unit;
            case 1:
                handle((Result) value, continuation);
                return unit;
            case 2:
                AccountViewModel2 owner = this.owner;
                // Null-checks owner before its scope is read.
                owner.getClass();
                // The emitted value is not read. emit returns as soon as the coroutine is
                // scheduled, without waiting for the sync to finish.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncSessionCoroutine(owner, null));
                return unit;
            default:
                handle((Result) value, continuation);
                return unit;
        }
    }
}
