package app.account;

import app.repository.PurchaseRepository;
import kotlin.jvm.internal.Intrinsics;

// Holds the purchase repository and user cache for account fetch operations.
public final class AccountFetchHolder {

    // Repository for purchase data access
    public final PurchaseRepository repository;

    public final UserProvider fetchUserCache;

    /**
     * Both arguments are required and checked for null before being stored.
     */
    public AccountFetchHolder(PurchaseRepository repository,
                              UserProvider fetchUserCache) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(fetchUserCache, "fetchUserCache");
        this.repository = repository;
        this.fetchUserCache = fetchUserCache;
    }

}
