/*
 * Flow collector that turns Result emissions into UI events on a FiservPaymentViewModel's state.
 * The kind value picks the handling: 0 reports a saved bank card, and any other value delivers a
 * map of payment parameters. Both clear the loading indicator first and turn failures into an
 * error-message resource id. emit forwards each value to handleResult and returns Unit.
 */
package app.viewmodel;

import com.draririo.ev.msp.uiModel.PreviousPage;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import app.ui.event.BankcardSaved;
import app.ui.event.PaymentParamsLoaded;
import app.ui.event.ShowLoadingState;
import app.ui.event.ErrorMessageIdNullableState;
import app.result.Result;
import app.result.Success;
import app.result.Failure;
import app.main.ErrorMessageMapper;

public final class ProfileBankcardCollector implements FlowCollector {
    /**
     * 0 selects the bank-card-saved handling; any other value selects the payment-parameters
     * handling.
     */
    public final int kind;
    public final FiservPaymentViewModel owner;

    public ProfileBankcardCollector(FiservPaymentViewModel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                handleResult((Result) value, continuation);
                return unit;
            default:
                handleResult((Result) value, continuation);
                return unit;
        }
    }

    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        boolean flag = false;
        FiservPaymentViewModel owner = this.owner;
        switch (i) {
            case 0: {
                // Loading is turned off before the outcome is posted, so observers see the
                // indicator end first.
                owner.state.setValue(new ShowLoadingState(false));
                boolean isSuccess = result instanceof Success;
                androidx.lifecycle.MutableLiveData liveData = owner.state;
                if (isSuccess) {
                    // For example isLoading false with previousPage PROFILE_ADD_BANKCARD_PAGE
                    // gives BankcardSaved(true); both false gives BankcardSaved(false).
                    if (owner.isLoading || owner.previousPage == PreviousPage.PROFILE_ADD_BANKCARD_PAGE) {
                        flag = true;
                    }

                    liveData.setValue(new BankcardSaved(flag));
                } else if (result instanceof Failure) {
                    Throwable exception = ((Failure) result).error;
                    owner.errorHandler.getClass();
                    // getClass on the line above throws if errorHandler is null; the lookup itself
                    // is static, and its nullable id is passed on as is.
                    Integer errorMessageId = ErrorMessageMapper.toMessageResId(exception);
                    liveData.setValue(new ErrorMessageIdNullableState(errorMessageId));
                }
                return unit;
            }
            default: {
                owner.state.setValue(new ShowLoadingState(false));
                boolean isSuccess = result instanceof Success;
                androidx.lifecycle.MutableLiveData liveData = owner.state;
                if (isSuccess) {
                    // The success value is cast to Map, so any other type throws
                    // ClassCastException here.
                    Map map = (Map) ((Success) result).value;
                    liveData.setValue(new PaymentParamsLoaded(map));
                } else if (result instanceof Failure) {
                    Throwable exception = ((Failure) result).error;
                    owner.errorHandler.getClass();
                    Integer errorMessageId = ErrorMessageMapper.toMessageResId(exception);
                    liveData.setValue(new ErrorMessageIdNullableState(errorMessageId));
                }
                return unit;
            }
        }
    }
}
