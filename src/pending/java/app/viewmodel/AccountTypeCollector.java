package app.viewmodel;

import app.domain.ViewModelScopes;
import app.result.Result;
import app.ui.event.DisplayErrorMessageId;
import app.ui.event.DisplayProgress;
import app.ui.event.GoToForcedOfferPage;
import app.ui.event.NavigateHome;
import app.ui.event.NoForcedOffer;
import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.User;

/**
 * Collector whose index chooses between handling a forced-offer flag (0) and a user result (any
 * other value).
 */
public final class AccountTypeCollector implements ah.i_2 {
    public final int index;

    public final AccountType accountType;

    public final SignUpViewModel2 viewModel;

    @Override
    public final Object emit(Object obj, fg.e_2 continuation) {
        bg.z_2 unit = bg.z_2.a;
        switch (this.index) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Progress is hidden before either outcome is posted, for both branches.
                this.viewModel.authState.h(new DisplayProgress(false));
                if (booleanValue) {
                    // A null account type is reported as UNKNOWN so the forced-offer page always
                    // gets a value.
                    this.viewModel.authState.h(new GoToForcedOfferPage(this.accountType == null ? AccountType.UNKNOWN : this.accountType));
                } else {
                    this.viewModel.authState.h(NoForcedOffer.INSTANCE);
                }
                return unit;
            default:
                Result result = (Result) obj;
                this.viewModel.authState.h(new DisplayProgress(false));
                if (result instanceof Result.Success) {
                    User user = (User) ((Result.Success) result).value;
                    // The user is cached before navigation so later screens read the fresh value.
                    this.viewModel.saveUserCacheUseCase.save(user);
                    // In edit mode the account type is synced next instead of going home;
                    // navigation then depends on that sync.
                    if (this.viewModel.isEditMode) {
                        m7.s_2.w(ViewModelScopes.viewModelScope(this.viewModel), null, 0, new AccountTypeSync(this.viewModel, this.accountType, null), 3);
                    } else {
                        this.viewModel.authState.h(NavigateHome.INSTANCE);
                    }
                } else if (result instanceof Result.Failure) {
                    this.viewModel.authState.h(new DisplayErrorMessageId(this.viewModel.handlingErrorsServer.getErrorResourceId(((Result.Failure) result).throwable)));
                }
                return unit;
        }
    }

    public AccountTypeCollector(SignUpViewModel2 signUpViewModel2, AccountType accountType, int i) {
        this.index = i;
        this.viewModel = signUpViewModel2;
        this.accountType = accountType;
    }
}
