/*
 * Routes account-flow outcomes to AccountTypeViewModel.state. Variant 0 takes the result of a
 * contract lookup and chooses between the account home and an account-type event built from the
 * captured user. Any other variant takes an AccountStep and either picks a navigation event or
 * starts a contract check for the user.
 */
package app.viewmodel;

import app.account.AccountStep;
import app.coroutines.Continuation;
import app.data.Failure;
import app.data.Result;
import app.data.Success;
import app.domain.ViewModelScopes;
import app.flow.FlowCollector;
import app.launcher.CoroutineLauncher;
import app.lang.Unit;
import app.ui.event.AccountTypeDetected;
import app.ui.event.OpenHelp;
import app.ui.event.OpenSignUp;
import app.ui.event.ShowAccountHome;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserContract;
import com.draririo.ev.msp.domain.models.account.UserIdentity;

public final class AccountTypeCollector3 implements FlowCollector {
    // Selects which kind of emitted value this collector handles
    public final int variant;
    public final AccountTypeViewModel viewModel;
    public final User user;

    public AccountTypeCollector3(AccountTypeViewModel accountTypeViewModel, User user, int variant) {
        this.variant = variant;
        this.viewModel = accountTypeViewModel;
        this.user = user;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        ShowAccountHome showAccountHome = ShowAccountHome.INSTANCE;
        User user = this.user;
        AccountTypeViewModel accountTypeViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                Result result = (Result) obj;
                if (result instanceof Success) {
                    // A found contract, or a failed lookup, goes to the account home. A Success
                    // with a null contract posts AccountTypeDetected with the identity's account
                    // type, or with null when the user has no identity; user must be non-null on
                    // that path.
                    if (((UserContract) ((Success) result).value) != null) {
                        accountTypeViewModel.state.h(showAccountHome);
                    } else {
                        UserIdentity identity = user.identity;
                        accountTypeViewModel.state.h(new AccountTypeDetected(identity != null ? identity.accountType : null));
                    }
                } else if (result instanceof Failure) {
                    accountTypeViewModel.state.h(showAccountHome);
                }
                return unit;
            default:
                // Branches on enum position, so reordering the AccountStep constants changes which
                // event each step posts; ordinals above 3 post nothing.
                int ordinal = ((AccountStep) obj).ordinal();
                if (ordinal == 0) {
                    accountTypeViewModel.state.h(OpenSignUp.INSTANCE);
                } else if (ordinal == 1) {
                    accountTypeViewModel.state.h(OpenHelp.INSTANCE);
                } else if (ordinal == 2) {
                    // Step 2 posts no event itself; it launches UserContractCheckCoroutine in the
                    // view model scope with the captured user.
                    CoroutineLauncher.launch(ViewModelScopes.viewModelScope(accountTypeViewModel), null, 0, new UserContractCheckCoroutine(accountTypeViewModel, user, null), 3);
                } else if (ordinal == 3) {
                    accountTypeViewModel.state.h(showAccountHome);
                }
                return unit;
        }
    }
}
