/*
 * Hands out whatever getCachedUser returns from the injected repository. That repository must be a
 * UserCacheStore, or the cast in getUser throws ClassCastException.
 */
package app.account;

import app.sync.UserCacheStore;
import com.draririo.ev.msp.domain.models.account.User;
import kotlin.jvm.internal.Intrinsics;
import app.repository.UserInformationRepository;

public final class UserProvider {
    public final UserInformationRepository userInformationRepository;

    public UserProvider(UserInformationRepository userInformationRepository) {
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.userInformationRepository = userInformationRepository;
    }

    public final User getUser() {
        return ((UserCacheStore) this.userInformationRepository).getCachedUser();
    }
}
