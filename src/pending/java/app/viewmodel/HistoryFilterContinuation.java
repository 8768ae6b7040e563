package app.viewmodel;

import app.coroutines.Continuation;
import app.data.Failure;
import app.data.Result;
import app.data.Success;
import app.flow.FlowCollector;
import app.lang.Pair;
import app.lang.Unit;
import app.ui.event.CardAdded;
import app.ui.event.Confirm3DS;
import app.ui.event.DisplayErrorMessageById;
import app.ui.event.LoadingEvent;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

/**
 * Collects payment-card results into the view model's state; the variant fixed at construction
 * decides whether an emitted value is a bare Result or a Pair of Result and String.
 */
public final class HistoryFilterContinuation implements FlowCollector {
    // Selects which kind of emitted value this collector handles
    public final int variant;
    public final PaymentCardViewModel viewModel;

    public HistoryFilterContinuation(PaymentCardViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Variants 0 and 1 both hand the value to handleResult, which branches on the variant
        // again; any other value expects a Pair.
        switch (this.variant) {
            case 0:
                return handleResult((Result) obj, continuation);
            case 1:
                return handleResult((Result) obj, continuation);
            default:
                Pair pair = (Pair) obj;
                Result first = (Result) pair.first;
                String second = (String) pair.second;
                PaymentCardViewModel paymentCardViewModel = this.viewModel;
                // Loading is cleared before the outcome is examined, so the spinner stops on
                // success, failure and any other Result subtype alike.
                paymentCardViewModel.state.h(new LoadingEvent(false));
                if (first instanceof Success) {
                    Pair pair2 = (Pair) ((Success) first).value;
                    // The card id is stored before the added flag is checked, so it is kept even
                    // when a 3DS confirmation is still pending.
                    paymentCardViewModel.cardId = (String) pair2.second;
                    boolean added = ((Boolean) pair2.first).booleanValue();
                    androidx.lifecycle.p0_2 liveData = paymentCardViewModel.state;
                    if (added) {
                        // The flag is true when submitting or when the page was reached from the
                        // profile add-card page.
                        liveData.h(new CardAdded(paymentCardViewModel.isSubmitting || paymentCardViewModel.previousPage == PreviousPage.PROFILE_ADD_BANKCARD_PAGE));
                    } else {
                        // A null or empty second value on a not-added card cannot start 3DS, so a
                        // generic technical error is shown instead.
                        if (second == null || second.length() <= 0) {
                            liveData.h(new DisplayErrorMessageById(new Integer(R.string.technical_error_message)));
                        } else {
                            liveData.h(new Confirm3DS(second));
                        }
                    }
                } else if (first instanceof Failure) {
                    PaymentCardViewModel.emitError(paymentCardViewModel, ((Failure) first).exception);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Handles a bare Result for variants 0 and 1; the value is returned as Unit, never as a
     * suspension marker.
     */
    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        PaymentCardViewModel paymentCardViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                paymentCardViewModel.state.h(new LoadingEvent(false));
                androidx.lifecycle.p0_2 liveData = paymentCardViewModel.state;
                if (result instanceof Success) {
                    // The Success value must be a Pair whose first element is a Boolean; a false
                    // value becomes a technical error rather than a 3DS prompt.
                    if (((Boolean) ((Pair) ((Success) result).value).first).booleanValue()) {
                        liveData.h(new CardAdded(paymentCardViewModel.isSubmitting || paymentCardViewModel.previousPage == PreviousPage.PROFILE_ADD_BANKCARD_PAGE));
                    } else {
                        liveData.h(new DisplayErrorMessageById(new Integer(R.string.technical_error_message)));
                    }
                } else if (result instanceof Failure) {
                    PaymentCardViewModel.emitError(paymentCardViewModel, ((Failure) result).exception);
                }
                return unit;
            default:
                paymentCardViewModel.state.h(new LoadingEvent(false));
                if (result instanceof Success) {
                    // Unlike variant 0, the previous page is not consulted here, so only the
                    // submitting flag decides the event's argument.
                    paymentCardViewModel.state.h(new CardAdded(paymentCardViewModel.isSubmitting));
                } else if (result instanceof Failure) {
                    PaymentCardViewModel.emitError(paymentCardViewModel, ((Failure) result).exception);
                }
                return unit;
        }
    }
}
