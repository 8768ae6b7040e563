/*
 * Holds the collaborators for an email-activation step of sign-up. It rejects null dependencies,
 * stores all six in final fields and creates one state holder for observers. The base class is
 * told which screen and which auth action this view model belongs to.
 */
package app.viewmodel;

import app.account.AccountRepositoryHolder;
import app.account.AccountRepositoryHolder2;
import app.account.SaveUserCacheUseCase;
import app.account.SessionManager;
import app.account.UserAuthenticationFlow;
import app.auth.ActivateEmailScreen;
import app.auth.AuthAction;
import kotlin.jvm.internal.Intrinsics;
import app.main.ErrorMessageMapper;
import app.ui2.BaseViewModel;

public final class ActivateEmailViewModel extends BaseViewModel {
    public final ErrorMessageMapper handlingErrorsServer;
    public final AccountRepositoryHolder2 activateUserEmail;
    public final AccountRepositoryHolder reSendActivateUserEmail;
    /**
     * Plain MutableLiveData with no initial value, so an observer sees nothing until a value is
     * set.
     */
    public final androidx.lifecycle.MutableLiveData state;
    public final SaveUserCacheUseCase saveUserCache;
    public final UserAuthenticationFlow signOut;
    public final SessionManager isUserAuthenticated;

    public ActivateEmailViewModel(SessionManager isUserAuthenticated,
                                  AccountRepositoryHolder2 activateUserEmail,
                                  AccountRepositoryHolder reSendActivateUserEmail,
                                  UserAuthenticationFlow signOut,
                                  SaveUserCacheUseCase saveUserCache,
                                  ErrorMessageMapper handlingErrorsServer) {
        // Identifies this view model to the base class as the activation screen within the SIGN_UP
        // action.
        super(ActivateEmailScreen.INSTANCE, AuthAction.SIGN_UP);
        // A null argument throws here with the parameter name, before any field is assigned.
        Intrinsics.checkNotNullParameter(isUserAuthenticated, "isUserAuthenticated");
        Intrinsics.checkNotNullParameter(activateUserEmail, "activateUserEmail");
        Intrinsics.checkNotNullParameter(reSendActivateUserEmail, "reSendActivateUserEmail");
        Intrinsics.checkNotNullParameter(signOut, "signOut");
        Intrinsics.checkNotNullParameter(saveUserCache, "saveUserCache");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.isUserAuthenticated = isUserAuthenticated;
        this.activateUserEmail = activateUserEmail;
        this.reSendActivateUserEmail = reSendActivateUserEmail;
        this.signOut = signOut;
        this.saveUserCache = saveUserCache;
        this.handlingErrorsServer = handlingErrorsServer;
        this.state = new androidx.lifecycle.MutableLiveData();
    }
}
