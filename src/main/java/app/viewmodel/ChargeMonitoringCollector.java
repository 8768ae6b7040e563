/*
 * Serves as the collector for three flows of PurchasesViewModel2, selected by kind. It turns each
 * emitted Result into UI events on owner.resultLiveData. emit casts every value to Result and
 * forwards it to emitSuspend. Kind 0 shows purchases or an error and then clears loading. Kind 1
 * does the same but never clears loading, and it picks its error path from owner.uiState. Any
 * other kind reports no purchases on success and always clears loading afterwards.
 */
package app.viewmodel;

import app.charging.uimodel.EmptyState;
import app.main.ErrorMessageMapper;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayBannerErrorMessage;
import app.ui.event.DisplayNoPurchases;
import app.ui.event.DisplayPurchases;
import app.ui.event.LoadingUiState;
import com.draririo.ev.msp.slms.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class ChargeMonitoringCollector implements FlowCollector {

    /**
     * Selects the branch: 0, 1, or anything else for the default branch.
     */
    public final int kind;
    public final PurchasesViewModel2 owner;

    public ChargeMonitoringCollector(PurchasesViewModel2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Object emitSuspend(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Banner text shown when the error mapper classes a failure as a server error.
        Integer bannerMessage = R.string.error_charge_monitoring_pull_in;
        int kind = this.kind;
        PurchasesViewModel2 owner = this.owner;
        switch (kind) {
            case 0:
                // The Success payload is cast to List, so a success carrying any other type throws
                // ClassCastException.
                if (result instanceof Success) {
                    owner.resultLiveData.setValue(new DisplayPurchases((List) ((Success) result).value));
                } else if (result instanceof Failure) {
                    Throwable error = ((Failure) result).error;
                    // getClass() throws NullPointerException if the mapper field is null; the
                    // check itself is a static call.
                    owner.handlingErrorsServer.getClass();
                    // Server errors become a banner. Every other error goes to owner.postFailure
                    // with true.
                    if (ErrorMessageMapper.isServerError(error)) {
                        owner.resultLiveData.setValue(new DisplayBannerErrorMessage(bannerMessage));
                    } else {
                        owner.postFailure(error, true);
                    }
                }
                // Runs after both outcomes, so the loading state is cleared even when the request
                // failed.
                owner.resultLiveData.setValue(new LoadingUiState(false));
                return unit;
            case 1:
                if (result instanceof Success) {
                    owner.resultLiveData.setValue(new DisplayPurchases((List) ((Success) result).value));
                } else if (result instanceof Failure) {
                    // Only an empty screen, where uiState equals EmptyState.EMPTY, gets the same
                    // banner-or-postFailure handling as kind 0. A screen already showing content
                    // goes through handleFailure instead.
                    if (Intrinsics.areEqual(owner.uiState, EmptyState.EMPTY)) {
                        Throwable error = ((Failure) result).error;
                        owner.handlingErrorsServer.getClass();
                        if (ErrorMessageMapper.isServerError(error)) {
                            owner.resultLiveData.setValue(new DisplayBannerErrorMessage(bannerMessage));
                        } else {
                            owner.postFailure(error, true);
                        }
                    } else {
                        owner.handleFailure(((Failure) result).error, true);
                    }
                }
                // Kind 1 leaves the loading state as it was, unlike the other two kinds.
                return unit;
            default:
                if (result instanceof Success) {
                    // The success payload is not read; any success means there are no purchases to
                    // show.
                    owner.resultLiveData.setValue(DisplayNoPurchases.INSTANCE);
                } else if (result instanceof Failure) {
                    // Same failure hook as kind 0, but with false instead of true.
                    owner.postFailure(((Failure) result).error, false);
                }
                owner.resultLiveData.setValue(new LoadingUiState(false));
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                emitSuspend((Result) value, continuation);
                return unit;
            case 1:
                emitSuspend((Result) value, continuation);
                return unit;
            default:
                emitSuspend((Result) value, continuation);
                return unit;
        }
    }
}
