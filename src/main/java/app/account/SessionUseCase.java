package app.account;

import com.draririo.ev.msp.api.models.auth.AuthenticationModel;
import app.sync.UserCacheStore;
import kotlin.jvm.internal.Intrinsics;
import app.repository.UserInformationRepository;

public final class SessionUseCase {

    public final UserInformationRepository repository;

    public SessionUseCase(UserInformationRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    // Logged in when an access token is stored and a cached user exists.
    public final boolean isLoggedIn() {
        UserInformationRepository repository = this.repository;
        // Casting to UserCacheStore means any other implementation throws
        // ClassCastException here.
        AuthenticationModel model = ((UserCacheStore) repository).tokenManager.loadAuthentication();
        return (model != null ? model.getAccessToken() : null) != null && repository.getCachedUser() != null;
    }

}
