package app.account;

import com.draririo.ev.msp.api.models.auth.AuthenticationModel;
import data.AuthRepositoryImpl;
import jvm.Intrinsics;
import repository.Logger2;

public final class SessionUseCase {

    public final Logger2 repository;

    public SessionUseCase(Logger2 repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    // Logged in when an access token is stored and a cached user exists.
    public final boolean isLoggedIn() {
        Logger2 repository = this.repository;
        // Casting to AuthRepositoryImpl means any other Logger2 implementation throws
        // ClassCastException here.
        AuthenticationModel model = ((AuthRepositoryImpl) repository).authenticationStore.getAuthentication();
        return (model != null ? model.getAccessToken() : null) != null && ((AuthRepositoryImpl) repository).getCachedUser() != null;
    }

}
