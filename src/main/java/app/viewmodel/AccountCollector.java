/*
 * Turns each value from a flow into a navigation state on SignInViewModel's loginState. The branch
 * fixed at construction decides how emit reads the value: 0 treats it as a Result holding a
 * UserContract, and any other number treats it as an AccountResolution step. Most outcomes set
 * loginState directly. An offer-selection step instead launches userAccountLoadSuspend in the view
 * model's scope with the captured user. emit does not wait on that work and always returns Unit.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserContract;
import com.draririo.ev.msp.domain.models.account.UserIdentity;
import app.account.AccountResolution;
import androidx.lifecycle.ViewModelKt;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.AccountTypeEvent;
import app.ui.event.CheckEmailEvent;
import app.ui.event.MapNavigationEvent;
import app.ui.event.RedirectToOffersSelectionState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AccountCollector implements FlowCollector {

    public final User user;
    public final SignInViewModel viewModel;
    /**
     * 0 selects contract handling in emit; every other value selects step handling.
     */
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
                // A Result that is neither Success nor Failure leaves loginState unchanged.
                if (sealed$Result$default instanceof Success) {
                    UserContract status = (UserContract) ((Success) sealed$Result$default).value;
                    if (status != null) {
                        // When a contract is present the user goes to the map, the same event a
                        // Failure gives below.
                        viewModel.loginState.setValue(navEvent);
                    }
                    // Without a contract the user is sent to the offers selection
                    if (status == null) {
                        UserIdentity identity = this.user.identity;
                        // Stays null when the user has no identity, so the redirect then carries a
                        // null account type.
                        AccountType accountType = null;
                        if (identity != null) {
                            accountType = identity.accountType;
                        }
                        RedirectToOffersSelectionState redirect = new RedirectToOffersSelectionState(accountType);
                        viewModel.loginState.setValue(redirect);
                    }
                } else if (sealed$Result$default instanceof Failure) {
                    viewModel.loginState.setValue(navEvent);
                }
                return result;
            }
            default:
            {
                AccountResolution step = (AccountResolution) value;
                // Ranks the step from 0 to 3 so the chain below can pick its event; any other
                // AccountResolution gives -1 and sets nothing. Example: OfferSelection gives 2,
                // which starts the account load instead of setting a state.
                int accountType = step instanceof AccountResolution.MailVerification ? 0 : step instanceof AccountResolution.UserTypeSelection ? 1
                        : step instanceof AccountResolution.OfferSelection ? 2 : step instanceof AccountResolution.Home ? 3 : -1;
                if (accountType == 0) {
                    CheckEmailEvent checkEmail = CheckEmailEvent.INSTANCE;
                    viewModel.loginState.setValue(checkEmail);
                } else if (accountType == 1) {
                    AccountTypeEvent accountTypeEvent = AccountTypeEvent.INSTANCE;
                    viewModel.loginState.setValue(accountTypeEvent);
                } else if (accountType == 2) {
                    viewModel.getClass();
                    // After an offer selection, the next state is left to userAccountLoadSuspend.
                    // It receives the view model, the user captured at construction and the
                    // coroutine's continuation, and emit does not wait for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, k) -> UserAccountLoadSuspendKt.userAccountLoadSuspend(viewModel, user, k));
                } else if (accountType == 3) {
                    viewModel.loginState.setValue(navEvent);
                }
                return result;
            }
        }
    }
}
