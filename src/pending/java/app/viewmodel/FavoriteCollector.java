/*
 * Serves as the collector for MandateViewModel, selected by kind, and calls owner.mandateEvents.h
 * with mandate events. Both kinds first pass DisplayLoadingVisibility(false), before the outcome
 * is examined. Kind 0 treats any Success as success. Other kinds read a Boolean from the first
 * element of a Pair. Failures of every kind go to MandateViewModel.handleError.
 */
package app.viewmodel;

import androidx.lifecycle.p0_2;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayLoadingVisibility;
import app.ui.event.DisplayMandateError;
import app.ui.event.DisplayMandateSuccess;
import com.draririo.ev.msp.slms.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FavoriteCollector implements FlowCollector {

    public final int kind;
    public final MandateViewModel owner;

    public FavoriteCollector(MandateViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Object emitSuspend(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        MandateViewModel owner = this.owner;
        switch (kind) {
            case 0:
                // Sent before the result check, so it goes out for success, failure and any other
                // Result alike.
                owner.mandateEvents.h(new DisplayLoadingVisibility(false));
                if (result instanceof Success) {
                    // The success payload is not read; the event carries owner.loading instead.
                    owner.mandateEvents.h(new DisplayMandateSuccess(owner.loading));
                } else if (result instanceof Failure) {
                    MandateViewModel.handleError(owner, ((Failure) result).error);
                }
                return unit;
            default:
                owner.mandateEvents.h(new DisplayLoadingVisibility(false));
                if (result instanceof Success) {
                    // The payload is cast to Pair and its first element unboxed, so a null first
                    // element throws NullPointerException.
                    boolean succeeded = (Boolean) ((Pair) ((Success) result).value).getFirst();
                    p0_2 mandateEvents = owner.mandateEvents;
                    if (succeeded) {
                        mandateEvents.h(new DisplayMandateSuccess(owner.loading));
                    } else {
                        // A false flag yields a generic technical error message and does not go
                        // through handleError.
                        mandateEvents.h(new DisplayMandateError(new Integer(R.string.technical_error_message)));
                    }
                } else if (result instanceof Failure) {
                    MandateViewModel.handleError(owner, ((Failure) result).error);
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both kinds forward the value the same way. The continuation is passed on but never used,
        // so emit completes synchronously.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                emitSuspend((Result) value, continuation);
                return unit;
            default:
                emitSuspend((Result) value, continuation);
                return unit;
        }
    }
}
