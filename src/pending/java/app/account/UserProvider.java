package app.account;

import app.sync.UserCacheStore;
import com.draririo.ev.msp.domain.models.account.User;
import kotlin.jvm.internal.Intrinsics;
import td.Logger2;

/**
 * Reads the current user from the cached store, never from the network.
 */
public final class UserProvider {
    public final Logger2 userInformationRepository;

    public UserProvider(Logger2 userInformationRepository) {
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.userInformationRepository = userInformationRepository;
    }

    public final User getUser() {
        // The repository must be a UserCacheStore or this cast throws ClassCastException; null
        // when nothing is cached.
        return ((UserCacheStore) this.userInformationRepository).getCachedUser();
    }
}
