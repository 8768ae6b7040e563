/*
 * Reads the cached user from the repository, which must be a UserCacheStore because it is cast to
 * one.
 */
package app.account;

import app.sync.UserCacheStore;
import com.draririo.ev.msp.domain.models.account.User;
import kotlin.jvm.internal.Intrinsics;
import app.repository.UserInformationRepository;

public final class UserNameProvider {
    public final UserInformationRepository userInformationRepository;

    public UserNameProvider(UserInformationRepository userInformationRepository) {
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.userInformationRepository = userInformationRepository;
    }

    /**
     * Returns the cached user's id field, not a display name, and returns null when no user is
     * cached.
     */
    public final String getUserName() {
        User user = ((UserCacheStore) this.userInformationRepository).getCachedUser();
        if (user != null) {
            return user.id;
        }
        return null;
    }
}
