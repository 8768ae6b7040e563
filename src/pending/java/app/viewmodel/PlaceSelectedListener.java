/*
 * Handles values collected for SignUpViewModel3, handing events to its pending SingleLiveEvent.
 * Both branches first hand on DisplayLoadingIndicator2(false), ahead of any outcome event. Branch
 * 0 reads a Boolean: true gives AccountSuccessEvent with the view model's account type, and false
 * gives AccountFailureEvent. Any other branch reads a Result holding a User. On success the user
 * is saved through saveUserCache; then a CardInformationRequest is passed to m7.s_2.w when enabled
 * is set, and ContinueEvent is handed on otherwise. On failure an ErrorMessageEvent with the
 * mapped id is handed on.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.User;
import app.domain.ViewModelScopes;
import app.domain.Failure;
import app.domain.Result;
import app.domain.Success;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui.event.AccountFailureEvent;
import app.ui.event.AccountSuccessEvent;
import app.ui.event.ContinueEvent;
import app.ui.event.DisplayLoadingIndicator2;
import app.ui.event.ErrorMessageEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PlaceSelectedListener implements FlowCollector {

    public final SignUpViewModel3 viewModel;
    public final int branch;

    public PlaceSelectedListener(SignUpViewModel3 owner, int branch) {
        this.branch = branch;
        this.viewModel = owner;
    }

    @Override
    public final Object emit(Object value, Continuation cont) {
        Unit result = Unit.INSTANCE;
        switch (branch) {
            case 0:
            {
                boolean found = ((Boolean) value);
                DisplayLoadingIndicator2 loadingEvent = new DisplayLoadingIndicator2(false);
                viewModel.pending.h(loadingEvent);
                SingleLiveEvent pending = viewModel.pending;
                if (found) {
                    // The account type is read from the view model when the value arrives, not at
                    // construction.
                    AccountType type = viewModel.userIdentity.accountType;
                    AccountSuccessEvent accountSuccess = new AccountSuccessEvent(type);
                    pending.h(accountSuccess);
                } else {
                    AccountFailureEvent accountFailure = AccountFailureEvent.INSTANCE;
                    pending.h(accountFailure);
                }
                return result;
            }
            default:
            {
                Result sealed$Result$default = (Result) value;
                DisplayLoadingIndicator2 loadingEvent = new DisplayLoadingIndicator2(false);
                viewModel.pending.h(loadingEvent);
                boolean isSuccess = sealed$Result$default instanceof Success;
                SingleLiveEvent pending = viewModel.pending;
                if (isSuccess) {
                    User user = (User) ((Success) sealed$Result$default).value;
                    // The user is saved before the enabled check, so both success paths keep the
                    // user.
                    viewModel.saveUserCache.save(user);
                    if (viewModel.enabled) {
                        // This path hands on no ContinueEvent itself; the request is built with
                        // the view model and null.
                        m7.s_2.w(ViewModelScopes.viewModelScope(viewModel), null, 0, new CardInformationRequest(viewModel, null), 3);
                    } else {
                        ContinueEvent continueEvent = ContinueEvent.INSTANCE;
                        pending.h(continueEvent);
                    }
                } else if (sealed$Result$default instanceof Failure) {
                    Throwable e = ((Failure) sealed$Result$default).exception;
                    viewModel.handlingErrorsServer.getClass();
                    int id = ErrorMessageMapper.toMessageResId(e);
                    ErrorMessageEvent error = new ErrorMessageEvent(id);
                    pending.h(error);
                }
                return result;
            }
        }
    }
}
