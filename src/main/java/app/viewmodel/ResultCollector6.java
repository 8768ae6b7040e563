/*
 * Collects Result values for PaymentMeansViewModel2 and turns them into events on
 * paymentMeanEvents, with mode choosing the request. Mode 0 shows the sorted payment means and
 * flags an expired default. Mode 1 checks a card's validity and, if it is valid, launches
 * SetDefaultPaymentMeanSuspend with the card id. Modes 2 and 3 reload the list after a true
 * result, and any other mode wraps a string in Confirm3DsFrameState. Every failure shows the
 * error's mapped message id.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.ValidityStatus;

import java.util.Iterator;
import java.util.List;

import app.account.UserPurchaseUseCase;
import app.account.PaymentMeanInteractor;
import kotlinx.coroutines.BuildersKt;
import app.domain.PaymentMean;
import androidx.lifecycle.ViewModelKt;
import app.emsp.model.CardInformation;
import app.error.UnknownError;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.util.SortComparator;
import app.ui.event.Confirm3DsFrameState;
import app.ui.event.DefaultPaymentMeanExpired;
import app.ui.event.DisplayErrorMessageResId;
import app.ui.event.DisplayPaymentMeans;
import app.ui.event.LoadingFlag;
import app.ui.event.PaymentSucceeded;
import app.ui.event.ResetEditNameState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultCollector6 implements FlowCollector {

    /** Selects which payment-means request this collector handles. */
    public final int mode;

    public final PaymentMeansViewModel2 viewModel;

    public ResultCollector6(PaymentMeansViewModel2 viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Stays null when no default mean is found, which skips the expiry check.
        ValidityStatus status = null;
        int mode = this.mode;
        PaymentMeansViewModel2 viewModel = this.viewModel;
        switch (mode) {
            case 0:
                {
                    // Modes 0, 2, 3 and the default clear the loading flag first, before any list
                    // or message; mode 1 clears it last.
                    viewModel.paymentMeanEvents.setValue(new LoadingFlag(false));
                    boolean isSuccess = result instanceof Success;
                    SingleLiveEvent events = viewModel.paymentMeanEvents;
                    if (isSuccess) {
                        // The sort happens before both the display and the default search, so the
                        // list is shown and searched in the same order.
                        List list = CollectionsKt.sortedWith((Iterable) ((Success) result).value, new SortComparator(20));
                        events.setValue(new DisplayPaymentMeans(list));
                        Iterator iterator = ((Iterable) list).iterator();
                        Object item;
                        // Find the first payment mean flagged as default.
                        do {
                            if (!iterator.hasNext()) {
                                item = null;
                                break;
                            }
                            item = iterator.next();
                        } while (!((PaymentMean) item).defaultMean);
                        // Null when the list is empty or none is flagged; with several defaults,
                        // the first in sorted order is used.
                        PaymentMean defaultMean = (PaymentMean) item;
                        if (defaultMean != null) {
                            status = defaultMean.validity;
                        }
                        // DefaultPaymentMeanExpired is set only for a default whose validity
                        // isValid rejects, after the list has already been shown.
                        if (status != null && !PaymentMeanInteractor.Companion.isValid(status)) {
                            events.setValue(DefaultPaymentMeanExpired.INSTANCE);
                        }
                        return unit;
                    }
                    if (result instanceof Failure) {
                        Throwable error = ((Failure) result).error;
                        int messageId = ErrorMessageMapper.toMessageResId(error);
                        events.setValue(new DisplayErrorMessageResId(messageId));
                    }
                    return unit;
                }
            case 1:
                if (result instanceof Success) {
                    Success success = (Success) result;
                    ValidityStatus cardStatus = ((CardInformation) success.value).validity;
                    // The card's validity picks the path: a valid card goes on to be set as
                    // default, and anything else shows the UnknownError message.
                    boolean rejected = !PaymentMeanInteractor.Companion.isValid(cardStatus);
                    SingleLiveEvent events = viewModel.paymentMeanEvents;
                    if (!rejected) {
                        String cardId = ((CardInformation) success.value).cardId;
                        events.setValue(new LoadingFlag(true));
                        // The card id goes to a new coroutine in the view model scope, and this
                        // collector does not wait for it.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetDefaultPaymentMeanSuspend(viewModel, cardId));
                    } else {
                        UnknownError error = UnknownError.INSTANCE;
                        int messageId = ErrorMessageMapper.toMessageResId(error);
                        events.setValue(new DisplayErrorMessageResId(messageId));
                    }
                } else if (result instanceof Failure) {
                    SingleLiveEvent events = viewModel.paymentMeanEvents;
                    Throwable error = ((Failure) result).error;
                    int messageId = ErrorMessageMapper.toMessageResId(error);
                    events.setValue(new DisplayErrorMessageResId(messageId));
                }
                // Set in mode 1 after a success, a failure or a result of neither kind.
                viewModel.paymentMeanEvents.setValue(new LoadingFlag(false));
                return unit;
            case 2:
                {
                    viewModel.paymentMeanEvents.setValue(new LoadingFlag(false));
                    boolean isSuccess = result instanceof Success;
                    SingleLiveEvent events = viewModel.paymentMeanEvents;
                    if (isSuccess) {
                        // A false success in mode 2 sets nothing: no message and no reload.
                        if ((Boolean) ((Success) result).value) {
                            events.setValue(PaymentSucceeded.INSTANCE);
                            // A true value sets PaymentSucceeded first and then reloads the means.
                            viewModel.loadPaymentMeans();
                        }
                    } else if (result instanceof Failure) {
                        Throwable error = ((Failure) result).error;
                        int messageId = ErrorMessageMapper.toMessageResId(error);
                        events.setValue(new DisplayErrorMessageResId(messageId));
                    }
                    return unit;
                }
            case 3:
                {
                    viewModel.paymentMeanEvents.setValue(new LoadingFlag(false));
                    boolean isSuccess = result instanceof Success;
                    SingleLiveEvent events = viewModel.paymentMeanEvents;
                    if (isSuccess) {
                        if ((Boolean) ((Success) result).value) {
                            events.setValue(ResetEditNameState.INSTANCE);
                            viewModel.loadPaymentMeans();
                        } else {
                            UnknownError error = UnknownError.INSTANCE;
                            int messageId = ErrorMessageMapper.toMessageResId(error);
                            events.setValue(new DisplayErrorMessageResId(messageId));
                        }
                    } else if (result instanceof Failure) {
                        Throwable error = ((Failure) result).error;
                        int messageId = ErrorMessageMapper.toMessageResId(error);
                        events.setValue(new DisplayErrorMessageResId(messageId));
                    }
                    return unit;
                }
            default:
                {
                    viewModel.paymentMeanEvents.setValue(new LoadingFlag(false));
                    boolean isSuccess = result instanceof Success;
                    SingleLiveEvent events = viewModel.paymentMeanEvents;
                    if (isSuccess) {
                        // The success value is a string, wrapped unchanged in
                        // Confirm3DsFrameState.
                        String text = (String) ((Success) result).value;
                        events.setValue(new Confirm3DsFrameState(text));
                    } else if (result instanceof Failure) {
                        Throwable error = ((Failure) result).error;
                        int messageId = ErrorMessageMapper.toMessageResId(error);
                        events.setValue(new DisplayErrorMessageResId(messageId));
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // Every branch calls handleResult the same way; mode only matters there.
        switch (mode) {
            case 0:
                {
                    handleResult((Result) value, continuation);
                    return unit;
                }
            case 1:
                {
                    handleResult((Result) value, continuation);
                    return unit;
                }
            case 2:
                {
                    handleResult((Result) value, continuation);
                    return unit;
                }
            case 3:
                {
                    handleResult((Result) value, continuation);
                    return unit;
                }
            default:
                {
                    handleResult((Result) value, continuation);
                    return unit;
                }
        }
    }
}
