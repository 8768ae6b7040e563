/*
 * Turns payment-card request results into events on PaymentCardViewModel's events. Every branch
 * first clears the loading flag. It then posts CardAdded, a Confirm3DS event or a technical error
 * message, or hands a failure to PaymentCardViewModel.handleError. Variants 0 and 1 take a plain
 * Result; any other variant takes a Pair of a Result and a String.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Pair;
import kotlin.Unit;
import app.ui.event.CardAdded;
import app.ui.event.Confirm3DS;
import app.ui.event.DisplayErrorMessageById;
import app.ui.event.LoadingFlag;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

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
        // Variants 0 and 1 both go through handleResult, which switches on variant again.
        switch (this.variant) {
            case 0:
                return handleResult((Result) obj, continuation);
            case 1:
                return handleResult((Result) obj, continuation);
            default:
                // In this Pair the second element is the string handed to Confirm3DS, and a
                // Success holds a Pair of an added flag and a payment-mean id.
                Pair pair = (Pair) obj;
                Result first = (Result) pair.getFirst();
                String second = (String) pair.getSecond();
                PaymentCardViewModel paymentCardViewModel = this.viewModel;
                paymentCardViewModel.events.setValue(new LoadingFlag(false));
                if (first instanceof Success) {
                    Pair pair2 = (Pair) ((Success) first).value;
                    // Stored before the added check, so the id is kept even when the card still
                    // needs confirmation.
                    paymentCardViewModel.paymentMeanId = (String) pair2.getSecond();
                    boolean added = ((Boolean) pair2.getFirst()).booleanValue();
                    androidx.lifecycle.MutableLiveData liveData = paymentCardViewModel.events;
                    if (added) {
                        // The flag is true for a new card, and for an update only when
                        // previousPage is PROFILE_ADD_BANKCARD_PAGE; isUpdate true with any other
                        // page gives false.
                        liveData.setValue(new CardAdded(!paymentCardViewModel.isUpdate || paymentCardViewModel.previousPage == PreviousPage.PROFILE_ADD_BANKCARD_PAGE));
                    } else {
                        // When the card was not added and the string is null or empty, there is
                        // nothing to confirm, so the technical error is shown.
                        if (second == null || second.length() <= 0) {
                            liveData.setValue(new DisplayErrorMessageById(Integer.valueOf(R.string.technical_error_message)));
                        } else {
                            liveData.setValue(new Confirm3DS(second));
                        }
                    }
                } else if (first instanceof Failure) {
                    PaymentCardViewModel.handleError(paymentCardViewModel, ((Failure) first).error);
                }
                // A Result that is neither Success nor Failure only clears the loading flag.
                return Unit.INSTANCE;
        }
    }

    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        PaymentCardViewModel paymentCardViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                paymentCardViewModel.events.setValue(new LoadingFlag(false));
                androidx.lifecycle.MutableLiveData liveData = paymentCardViewModel.events;
                if (result instanceof Success) {
                    // Variant 0 expects a Success holding a Pair whose first element is a Boolean;
                    // false shows the technical error.
                    if (((Boolean) ((Pair) ((Success) result).value).getFirst()).booleanValue()) {
                        liveData.setValue(new CardAdded(!paymentCardViewModel.isUpdate || paymentCardViewModel.previousPage == PreviousPage.PROFILE_ADD_BANKCARD_PAGE));
                    } else {
                        liveData.setValue(new DisplayErrorMessageById(Integer.valueOf(R.string.technical_error_message)));
                    }
                } else if (result instanceof Failure) {
                    PaymentCardViewModel.handleError(paymentCardViewModel, ((Failure) result).error);
                }
                return unit;
            default:
                paymentCardViewModel.events.setValue(new LoadingFlag(false));
                if (result instanceof Success) {
                    // Variant 1 treats any Success as added, ignores its value and does not
                    // consider the previous page.
                    paymentCardViewModel.events.setValue(new CardAdded(!paymentCardViewModel.isUpdate));
                } else if (result instanceof Failure) {
                    PaymentCardViewModel.handleError(paymentCardViewModel, ((Failure) result).error);
                }
                return unit;
        }
    }
}
