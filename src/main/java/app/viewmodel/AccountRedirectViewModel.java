/*
 * Holds a session manager, an account type resolver and a contract use case, and exposes a state
 * LiveData that starts with no value. loadData starts a coroutine in the view model scope that
 * runs ObserveLoader with this view model.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.account.AccountTypeResolver;
import app.account.SessionManager;
import app.account.UserContractUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class AccountRedirectViewModel extends ViewModel {

    public final SessionManager isAccountUseCase;

    public final AccountTypeResolver checkUserRedirection;

    public final UserContractUseCase isUserSubscribed;

    public final MutableLiveData state;

    public AccountRedirectViewModel(SessionManager isAccountUseCase, AccountTypeResolver checkUserRedirection, UserContractUseCase isUserSubscribed) {
        // Each dependency is null-checked before any field is assigned, so a null argument throws
        // and no half-built instance is left.
        Intrinsics.checkNotNullParameter(isAccountUseCase, "isAccountUseCase");
        Intrinsics.checkNotNullParameter(checkUserRedirection, "checkUserRedirection");
        Intrinsics.checkNotNullParameter(isUserSubscribed, "isUserSubscribed");
        super();
        this.isAccountUseCase = isAccountUseCase;
        this.checkUserRedirection = checkUserRedirection;
        this.isUserSubscribed = isUserSubscribed;
        this.state = new MutableLiveData();
    }

    /**
     * Written from its caller (WelcomeActivity): loads the session in the view model scope; the user it
     * finds, or UserLoadError, goes to state through UserCollector2.
     */
    public final void loadData() {
        // Each call launches a new coroutine with the default start and no check for one already
        // running; viewModelScope cancels any that are still running when the view model is
        // cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new ObserveLoader(this).run(k));
    }
}
