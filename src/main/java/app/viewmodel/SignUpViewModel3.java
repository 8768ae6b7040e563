/*
 * Holds the collaborators and working state for the identity step of sign-up. The base view model
 * gets AuthPage.IDENTITY and AuthAction.SIGN_UP. The constructor null-checks each object argument
 * and sets the enabled flag, and userIdentity starts with AccountType.UNKNOWN.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.UserIdentity;
import app.main.SingleLiveEvent;
import app.main.ErrorMessageMapper;
import app.account.PaymentMeansUseCase;
import app.account.SaveUserCacheUseCase;
import app.account.UpdateUser;
import app.account.UserProvider;
import app.auth.AuthAction;
import app.navigation.AuthPage;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpViewModel3 extends BaseViewModel {

    public final SaveUserCacheUseCase saveUserCache;
    public final UpdateUser updateUser;
    public final ErrorMessageMapper handlingErrorsServer;

    /**
     * Fixed at construction from the caller's argument.
     */
    public final boolean enabled;

    public final PaymentMeansUseCase platformConfig;
    /**
     * Created by the field initializer, so it exists before the constructor body runs.
     */
    public final SingleLiveEvent pending = new SingleLiveEvent();

    /**
     * Mutable; starts with AccountType.UNKNOWN and holds whatever identity is assigned later.
     */
    public UserIdentity userIdentity = new UserIdentity(AccountType.UNKNOWN);

    public SignUpViewModel3(UserProvider fetchUserCache, SaveUserCacheUseCase saveUserCache, UpdateUser updateUser, ErrorMessageMapper handlingErrorsServer, boolean enabled, PaymentMeansUseCase getPlatformConfig) {
        super(AuthPage.IDENTITY, AuthAction.SIGN_UP);
        Intrinsics.checkNotNullParameter(fetchUserCache, "fetchUserCache");
        Intrinsics.checkNotNullParameter(saveUserCache, "saveUserCache");
        Intrinsics.checkNotNullParameter(updateUser, "updateUser");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(getPlatformConfig, "getPlatformConfig");
        this.saveUserCache = saveUserCache;
        this.updateUser = updateUser;
        this.handlingErrorsServer = handlingErrorsServer;
        this.enabled = enabled;
        this.platformConfig = getPlatformConfig;
    }
}
