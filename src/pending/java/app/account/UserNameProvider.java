package app.account;

import app.sync.UserCacheStore;
import com.draririo.ev.msp.domain.models.account.User;
import kotlin.jvm.internal.Intrinsics;
import td.Logger2;

/**
 * Gives the id of the cached user, used as the user name.
 */
public final class UserNameProvider {
    public final Logger2 userInformationRepository;

    public UserNameProvider(Logger2 userInformationRepository) {
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.userInformationRepository = userInformationRepository;
    }

    public final String getUserName() {
        // The repository must be a UserCacheStore for this cast.
        User user = ((UserCacheStore) this.userInformationRepository).getCachedUser();
        // No cached user gives null, not an empty string.
        if (user != null) {
            return user.id;
        }
        return null;
    }
}
