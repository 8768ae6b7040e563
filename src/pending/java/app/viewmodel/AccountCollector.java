package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserContract;
import com.draririo.ev.msp.domain.models.account.UserIdentity;
import app.account.AuthenticationState;
import app.domain.ViewModelScopes;
import app.domain.Failure;
import app.domain.Result;
import app.domain.Success;
import app.ui.event.AccountTypeEvent;
import app.ui.event.CheckEmailEvent;
import app.ui.event.MapNavigationEvent;
import app.ui.event.RedirectToOffersSelectionState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector for SignInViewModel. Branch 0 maps a contract lookup to navigation; any other branch
 * maps the authentication state to the next login step.
 */
public final class AccountCollector implements FlowCollector {

    public final User user;
    public final SignInViewModel viewModel;
    public final int branch;

    public AccountCollector(SignInViewModel viewModel, User user, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.user = user;
    }

    @Override
    public final Object emit(Object value, Continuation cont) {
        Unit result = Unit.INSTANCE;
        MapNavigationEvent navEvent = MapNavigationEvent.INSTANCE;
        switch (branch) {
            case 0:
            {
                Result sealed$Result$default = (Result) value;
                if (sealed$Result$default instanceof Success) {
                    UserContract status = (UserContract) ((Success) sealed$Result$default).value;
                    if (status != null) {
                        viewModel.loginState.h(navEvent);
                    }
                    // Without a contract the user is sent to the offers selection
                    if (status == null) {
                        UserIdentity identity = this.user.identity;
                        AccountType accountType = null;
                        if (identity != null) {
                            accountType = identity.accountType;
                        }
                        RedirectToOffersSelectionState redirect = new RedirectToOffersSelectionState(accountType);
                        viewModel.loginState.h(redirect);
                    }
                } else if (sealed$Result$default instanceof Failure) {
                    // A failed contract lookup still goes on to the map, just as a found contract
                    // does.
                    viewModel.loginState.h(navEvent);
                }
                return result;
            }
            default:
            {
                // Steps are picked by ordinal 0 to 3; any other ordinal posts nothing.
                int accountType = ((AuthenticationState) value).ordinal();
                if (accountType == 0) {
                    CheckEmailEvent checkEmail = CheckEmailEvent.INSTANCE;
                    viewModel.loginState.h(checkEmail);
                } else if (accountType == 1) {
                    AccountTypeEvent accountTypeEvent = AccountTypeEvent.INSTANCE;
                    viewModel.loginState.h(accountTypeEvent);
                } else if (accountType == 2) {
                    viewModel.getClass();
                    // Ordinal 2 loads the user account asynchronously, so nothing is posted here.
                    m7.s_2.w(ViewModelScopes.viewModelScope(viewModel), null, 0, new UserAccountLoadSuspend(viewModel, user, null), 3);
                } else if (accountType == 3) {
                    viewModel.loginState.h(navEvent);
                }
                return result;
            }
        }
    }
}
