package app.account;

import app.data.PurchaseRepository;

// Holds the purchase repository and user cache for account fetch operations.
public final class AccountFetchHolder {

    // Repository for purchase data access
    public final PurchaseRepository repository;

    public final UserCache fetchUserCache;

    /**
     * Both arguments are required and checked for null before being stored.
     */
    public AccountFetchHolder(PurchaseRepository repository,
                              UserCache fetchUserCache) {
        super();
        lb.r_2.l(repository, "repository");
        lb.r_2.l(fetchUserCache, "fetchUserCache");
        this.repository = repository;
        this.fetchUserCache = fetchUserCache;
    }

}
