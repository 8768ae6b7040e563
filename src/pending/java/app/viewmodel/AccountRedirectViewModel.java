package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;
import app.account.AccountTypeResolver;
import app.account.SessionManager;
import app.account.UserContractUseCase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decides where to send the user from account and subscription state; results are posted to
 * redirection.
 */
public final class AccountRedirectViewModel extends ViewModel {

    public final SessionManager isAccountUseCase;

    public final AccountTypeResolver checkUserRedirection;

    public final UserContractUseCase isUserSubscribed;

    public final p0_2 redirection;

    public AccountRedirectViewModel(SessionManager isAccountUseCase, AccountTypeResolver checkUserRedirection, UserContractUseCase isUserSubscribed) {
        Intrinsics.checkNotNullParameter(isAccountUseCase, "isAccountUseCase");
        Intrinsics.checkNotNullParameter(checkUserRedirection, "checkUserRedirection");
        Intrinsics.checkNotNullParameter(isUserSubscribed, "isUserSubscribed");
        super();
        this.isAccountUseCase = isAccountUseCase;
        this.checkUserRedirection = checkUserRedirection;
        this.isUserSubscribed = isUserSubscribed;
        // Starts with no value, so observers get nothing until a redirection is posted.
        this.redirection = new p0_2();
    }
}
