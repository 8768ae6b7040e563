/*
 * Holds a PurchaseRepository and a UserProvider in public final fields; each is checked for null
 * before either field is assigned, so a null argument makes the constructor throw.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import app.repository.PurchaseRepository;

public final class UserCacheUseCase {

    public final PurchaseRepository repository;

    public final UserProvider fetchUserCache;

    public UserCacheUseCase(PurchaseRepository repository, UserProvider fetchUserCache) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(fetchUserCache, "fetchUserCache");
        this.repository = repository;
        this.fetchUserCache = fetchUserCache;
    }

}
