/*
 * Serves as the collector for ChargingMapViewModel flows, selected by kind. It forwards
 * reservation, favourite, recent-search, place-search and terms flows to owner.events. emit
 * handles kind 3 (a plain list of places) and kind 4 (a Pair of a flag and a payload) itself.
 * Values of every other kind are cast to Result and passed to emitSuspend. Kind 2 also stores the
 * recent searches on the owner and is the only branch that hides the loading indicator.
 */
package app.viewmodel;

import app.domain.ChargeTransaction2;
import app.domain.ReservationTransaction;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import events.ShowMessage;
import app.ui.event.DisplayListSearchPlaces;
import app.ui.event.DisplayLoadingIndicator;
import app.ui.event.DisplayTermsAcceptance;
import app.ui.event.StartReservation;
import app.ui.event.UpdateFavoriteList;
import app.ui.event.UpdateRecentFavorites;
import app.ui.event.UpdateRecentSearches;
import com.draririo.ev.msp.domain.models.PurchaseChargeData;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class PaymentInfoCollector implements FlowCollector {

    public final int kind;
    public final ChargingMapViewModel owner;

    public PaymentInfoCollector(ChargingMapViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Handles the Result-valued kinds 0, 1, 2 and the default branch.
     */
    public final Object emitSuspend(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ChargingMapViewModel owner = this.owner;
        switch (kind) {
            case 0:
                if (result instanceof Success) {
                    // The Success payload is cast to ChargeTransaction2, so any other type throws
                    // ClassCastException.
                    ChargeTransaction2 transaction = (ChargeTransaction2) ((Success) result).value;
                    owner.getClass();
                    // Only reservation transactions start a reservation. Other transaction types,
                    // and failures, post nothing.
                    if (transaction instanceof ReservationTransaction) {
                        PurchaseChargeData transactionData = transaction.transactionData;
                        owner.events.setValue(new StartReservation(transactionData));
                    }
                }
                return unit;
            case 1:
                if (result instanceof Success) {
                    SingleLiveEvent events = owner.events;
                    List favorites = (List) ((Success) result).value;
                    events.setValue(new UpdateRecentFavorites(favorites));
                } else if (result instanceof Failure) {
                    // A failure is shown as an empty recent-favourites list rather than as an
                    // error message.
                    owner.events.setValue(new UpdateRecentFavorites(EmptyList.INSTANCE));
                }
                return unit;
            case 2:
                if (result instanceof Success) {
                    // The list is stored on owner before it is posted, so owner.recentSearches
                    // keeps the last successful value. A failure leaves the stored value
                    // unchanged.
                    List recentSearches = owner.recentSearches = (List) ((Success) result).value;
                    owner.events.setValue(new UpdateRecentSearches(recentSearches));
                } else if (result instanceof Failure) {
                    SingleLiveEvent events = owner.events;
                    Throwable error = ((Failure) result).error;
                    owner.handlingErrorsServer.getClass();
                    int messageResId = ErrorMessageMapper.toMessageResId(error);
                    // The resource id is boxed because ShowMessage takes an Integer.
                    events.setValue(new ShowMessage(Integer.valueOf(messageResId)));
                }
                // Runs after either outcome, so the indicator is hidden even on failure.
                owner.events.setValue(new DisplayLoadingIndicator(false));
                return unit;
            default:
                // The default kind carries the full favourite list. Unlike kind 1, a failure here
                // shows a mapped error message.
                if (result instanceof Success) {
                    SingleLiveEvent events = owner.events;
                    List favorites = (List) ((Success) result).value;
                    events.setValue(new UpdateFavoriteList(favorites));
                } else if (result instanceof Failure) {
                    SingleLiveEvent events = owner.events;
                    Throwable error = ((Failure) result).error;
                    owner.handlingErrorsServer.getClass();
                    int messageResId = ErrorMessageMapper.toMessageResId(error);
                    events.setValue(new ShowMessage(Integer.valueOf(messageResId)));
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ChargingMapViewModel owner = this.owner;
        switch (kind) {
            case 0:
                emitSuspend((Result) value, continuation);
                return unit;
            case 1:
                emitSuspend((Result) value, continuation);
                return unit;
            case 2:
                emitSuspend((Result) value, continuation);
                return unit;
            case 3:
                // Kind 3 emits a raw List, not a Result, so it is handled here and never reaches
                // emitSuspend.
                List places = (List) value;
                // An empty list posts nothing at all.
                if (!places.isEmpty()) {
                    owner.events.setValue(new DisplayListSearchPlaces(places));
                }
                return unit;
            case 4:
                Pair pair = (Pair) value;
                // Unboxes the first element, so a null flag throws NullPointerException. The
                // second element is forwarded only when the flag is true.
                if ((Boolean) pair.getFirst()) {
                    owner.events.setValue(new DisplayTermsAcceptance(pair.getSecond()));
                }
                return unit;
            default:
                emitSuspend((Result) value, continuation);
                return unit;
        }
    }
}
