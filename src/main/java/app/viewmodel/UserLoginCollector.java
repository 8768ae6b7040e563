/*
 * Flow collector that maps Result emissions to UI events on an ActivateEmailViewModel's state,
 * with kind choosing the reaction. Kind 0 handles account activation and caches the returned user,
 * kind 1 passes a received user on, and any other kind reports plain success. Each kind first
 * turns off the loading flag and turns a Failure into DisplayHandlingErrorMessage with a resource
 * id. emit forwards each value to handleResult and returns Unit.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.User;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import app.ui.event.AccountActivated;
import app.ui.event.ChangeEventDone;
import app.ui.event.DisplayLoadingFlag;
import app.ui.event.DisplayHandlingErrorMessage;
import app.ui.event.RequestSucceeded;
import app.ui.event.UserReceived;
import app.result.Result;
import app.result.Success;
import app.result.Failure;
import app.main.ErrorMessageMapper;

public final class UserLoginCollector implements FlowCollector {
    /**
     * 0 is activation, 1 is user retrieval, and any other value is a generic request.
     */
    public final int kind;
    public final ActivateEmailViewModel owner;

    public UserLoginCollector(ActivateEmailViewModel owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                handleResult((Result) obj, continuation);
                return unit;
            case 1:
                handleResult((Result) obj, continuation);
                return unit;
            default:
                handleResult((Result) obj, continuation);
                return unit;
        }
    }

    public final Object handleResult(Result result, Continuation continuation) {
        ChangeEventDone changeEventDone = ChangeEventDone.INSTANCE;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ActivateEmailViewModel owner = this.owner;
        switch (i) {
            case 0: {
                // Loading is turned off before the outcome, so observers see the flag drop first.
                owner.state.setValue(new DisplayLoadingFlag(false));
                boolean isSuccess = result instanceof Success;
                androidx.lifecycle.MutableLiveData liveData = owner.state;
                if (isSuccess) {
                    // AccountActivated is posted before the user is cached, so an observer
                    // reacting at once runs before saveUserCache.save.
                    liveData.setValue(AccountActivated.INSTANCE);
                    User user = (User) ((Success) result).value;
                    owner.saveUserCache.save(user);
                } else if (result instanceof Failure) {
                    Throwable exception = ((Failure) result).error;
                    owner.handlingErrorsServer.getClass();
                    int errorMessageId = ErrorMessageMapper.toMessageResId(exception);
                    Integer i2 = new Integer(errorMessageId);
                    liveData.setValue(new DisplayHandlingErrorMessage(i2));
                    // ChangeEventDone follows the error message so the screen receives both in
                    // that order; kind 1 posts no ChangeEventDone on failure.
                    liveData.setValue(changeEventDone);
                }
                return unit;
            }
            case 1: {
                owner.state.setValue(new DisplayLoadingFlag(false));
                boolean isSuccess = result instanceof Success;
                androidx.lifecycle.MutableLiveData liveData = owner.state;
                if (isSuccess) {
                    User user = (User) ((Success) result).value;
                    // The user is passed on in the event without being cached, unlike kind 0.
                    liveData.setValue(new UserReceived(user));
                } else if (result instanceof Failure) {
                    Throwable exception = ((Failure) result).error;
                    owner.handlingErrorsServer.getClass();
                    int errorMessageId = ErrorMessageMapper.toMessageResId(exception);
                    Integer i2 = new Integer(errorMessageId);
                    liveData.setValue(new DisplayHandlingErrorMessage(i2));
                }
                return unit;
            }
            default: {
                owner.state.setValue(new DisplayLoadingFlag(false));
                boolean isSuccess = result instanceof Success;
                androidx.lifecycle.MutableLiveData liveData = owner.state;
                if (isSuccess) {
                    // A shared singleton event; the success value itself is not read.
                    liveData.setValue(RequestSucceeded.INSTANCE);
                } else if (result instanceof Failure) {
                    Throwable exception = ((Failure) result).error;
                    owner.handlingErrorsServer.getClass();
                    int errorMessageId = ErrorMessageMapper.toMessageResId(exception);
                    Integer i2 = new Integer(errorMessageId);
                    liveData.setValue(new DisplayHandlingErrorMessage(i2));
                    liveData.setValue(changeEventDone);
                }
                return unit;
            }
        }
    }
}
