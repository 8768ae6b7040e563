package app.viewmodel;

import com.draririo.ev.msp.domain.models.ValidityStatus;

import java.util.Iterator;
import java.util.List;

import app.account.UserPurchaseUseCase;
import app.account.ValidityStatusChecker;
import app.coroutines.CoroutineLauncher;
import app.domain.CardStatus;
import app.domain.PaymentMean;
import app.domain.ViewModelScopes;
import app.emsp.model.CardInformation;
import app.error.GenericError;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.sorting.PaymentMeanOrder;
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

/**
 * Flow collector for the payment-means screen; one instance serves one request kind, picked by
 * mode, and turns each Result into view-model events.
 */
public final class ResultCollector6 implements FlowCollector {

    /** Selects which payment-means request this collector handles. */
    public final int mode;

    public final PaymentMeansViewModel2 viewModel;

    public ResultCollector6(PaymentMeansViewModel2 viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Dispatches on mode: 0 list load, 1 card check before setting default, 2 payment, 3 rename,
     * any other value 3-D Secure frame text. A Result that is neither Success nor Failure emits
     * nothing beyond the loading flags.
     */
    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        ValidityStatus status = null;
        int mode = this.mode;
        PaymentMeansViewModel2 viewModel = this.viewModel;
        switch (mode) {
            case 0:
                {
                    // The spinner is hidden before the outcome is known, so it clears on success
                    // and failure alike.
                    viewModel.events.h(new LoadingFlag(false));
                    boolean isSuccess = result instanceof Success;
                    SingleLiveEvent events = viewModel.events;
                    if (isSuccess) {
                        // The list is sorted once here and the same sorted list is both displayed
                        // and searched, so the first default found is the first one shown.
                        List list = CollectionsKt.sortedWith((Iterable) ((Success) result).value, new PaymentMeanOrder(20));
                        events.h(new DisplayPaymentMeans(list));
                        Iterator iterator = ((Iterable) list).iterator();
                        Object item;
                        // Find the first payment mean flagged as default.
                        do {
                            if (!iterator.hasNext()) {
                                item = null;
                                break;
                            }
                            item = iterator.next();
                        } while (!((PaymentMean) item).isDefault);
                        PaymentMean defaultMean = (PaymentMean) item;
                        // With no default mean, status stays null and no expiry event is sent; an
                        // empty list behaves the same way.
                        if (defaultMean != null) {
                            status = defaultMean.validityStatus;
                        }
                        // Only a known, invalid status raises the expiry warning; a null status on
                        // the default mean is ignored.
                        if (status != null && !ValidityStatusChecker.isValid(status)) {
                            events.h(DefaultPaymentMeanExpired.INSTANCE);
                        }
                        return unit;
                    }
                    if (result instanceof Failure) {
                        Throwable error = ((Failure) result).error;
                        int messageId = ErrorMessageMapper.toMessageId(error);
                        events.h(new DisplayErrorMessageResId(messageId));
                    }
                    return unit;
                }
            case 1:
                if (result instanceof Success) {
                    Success success = (Success) result;
                    CardStatus cardStatus = ((CardInformation) success.value).status;
                    boolean rejected = UserPurchaseUseCase.isRejected(cardStatus);
                    SingleLiveEvent events = viewModel.events;
                    // A card that is not rejected keeps the spinner on and starts setting it as
                    // default; completion is reported by that coroutine.
                    if (!rejected) {
                        String cardId = ((CardInformation) success.value).id;
                        events.h(new LoadingFlag(true));
                        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, 0, new SetDefaultPaymentMeanSuspend(viewModel, cardId, null), 3);
                    } else {
                        // A rejected card has no server error to map, so the generic error message
                        // is shown.
                        GenericError error = GenericError.INSTANCE;
                        int messageId = ErrorMessageMapper.toMessageId(error);
                        events.h(new DisplayErrorMessageResId(messageId));
                    }
                } else if (result instanceof Failure) {
                    SingleLiveEvent events = viewModel.events;
                    Throwable error = ((Failure) result).error;
                    int messageId = ErrorMessageMapper.toMessageId(error);
                    events.h(new DisplayErrorMessageResId(messageId));
                }
                // Unlike the other modes, the spinner is hidden after the outcome, so it turns off
                // here even after the LoadingFlag(true) sent above on the same queue.
                viewModel.events.h(new LoadingFlag(false));
                return unit;
            case 2:
                {
                    viewModel.events.h(new LoadingFlag(false));
                    boolean isSuccess = result instanceof Success;
                    SingleLiveEvent events = viewModel.events;
                    if (isSuccess) {
                        // A false payment result shows nothing and does not reload; only true
                        // counts as success.
                        if ((Boolean) ((Success) result).value) {
                            events.h(PaymentSucceeded.INSTANCE);
                            viewModel.loadPaymentMeans();
                        }
                    } else if (result instanceof Failure) {
                        Throwable error = ((Failure) result).error;
                        int messageId = ErrorMessageMapper.toMessageId(error);
                        events.h(new DisplayErrorMessageResId(messageId));
                    }
                    return unit;
                }
            case 3:
                {
                    viewModel.events.h(new LoadingFlag(false));
                    boolean isSuccess = result instanceof Success;
                    SingleLiveEvent events = viewModel.events;
                    if (isSuccess) {
                        // A false rename result is reported as a generic error, unlike the payment
                        // mode, which stays silent.
                        if ((Boolean) ((Success) result).value) {
                            events.h(ResetEditNameState.INSTANCE);
                            viewModel.loadPaymentMeans();
                        } else {
                            GenericError error = GenericError.INSTANCE;
                            int messageId = ErrorMessageMapper.toMessageId(error);
                            events.h(new DisplayErrorMessageResId(messageId));
                        }
                    } else if (result instanceof Failure) {
                        Throwable error = ((Failure) result).error;
                        int messageId = ErrorMessageMapper.toMessageId(error);
                        events.h(new DisplayErrorMessageResId(messageId));
                    }
                    return unit;
                }
            // Every mode other than 0 to 3 lands here and expects a String payload.
            default:
                {
                    viewModel.events.h(new LoadingFlag(false));
                    boolean isSuccess = result instanceof Success;
                    SingleLiveEvent events = viewModel.events;
                    if (isSuccess) {
                        String text = (String) ((Success) result).value;
                        events.h(new Confirm3DsFrameState(text));
                    } else if (result instanceof Failure) {
                        Throwable error = ((Failure) result).error;
                        int messageId = ErrorMessageMapper.toMessageId(error);
                        events.h(new DisplayErrorMessageResId(messageId));
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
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
