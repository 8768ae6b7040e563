/*
 * Keeps the collaborators and mutable fields that screen code reads and writes directly. These are
 * four injected services, each checked for null at construction, plus the token, user id and
 * password fields and a LiveData for events. Nothing here runs on its own; all behaviour comes
 * from the code that uses these fields.
 */
package app.viewmodel;

import app.account.ContractRepositoryHolder;
import app.account.UserAuthenticationFlow;
import app.account.UserProvider;
import kotlin.jvm.internal.Intrinsics;
import app.main.ErrorMessageMapper;
import app.ui2.BaseViewModel;

/**
 * Holds a token and user id, both null until assigned, alongside the contract use case and state.
 */
public final class UserCacheViewModel extends BaseViewModel {
    public final ErrorMessageMapper handlingErrorsServer;
    public final UserAuthenticationFlow signOut;
    /**
     * Mutable and unchecked, so every reader has to handle null.
     */
    public String token;
    public final ContractRepositoryHolder useCase;
    public String userId;
    // Written from its callers (ResetPasswordActionHandler sets it as the user types; the submit sends it).
    public String password;
    public final androidx.lifecycle.MutableLiveData state;
    public final UserProvider fetchUserCache;

    public UserCacheViewModel(ContractRepositoryHolder useCase, UserProvider fetchUserCache,
                           UserAuthenticationFlow signOut, ErrorMessageMapper handlingErrorsServer) {
        super(null, null);
        // A null collaborator throws here, with its parameter name, before any field is assigned.
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(fetchUserCache, "fetchUserCache");
        Intrinsics.checkNotNullParameter(signOut, "signOut");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.useCase = useCase;
        this.fetchUserCache = fetchUserCache;
        this.signOut = signOut;
        this.handlingErrorsServer = handlingErrorsServer;
        // State starts empty; nothing is delivered until the first event is set.
        this.state = new androidx.lifecycle.MutableLiveData();
    }
}
