package app.account;

import app.data.AccountRepository;
import app.sync.MangoPayRepository;

// Holds the repositories and cache needed for user fetch operations.
public final class UserFetchHolder {
    public final AccountRepository accountRepository;
    public final MangoPayRepository mangoPayRepository;

    // Cache for fetched user data.
    public final UserCache fetchUserCache;

    /**
     * All three dependencies are required. Each null check reports its own parameter name, and the
     * checks run before any field is assigned.
     */
    public UserFetchHolder(AccountRepository accountRepository,
                           MangoPayRepository mangoPayRepository,
                           UserCache fetchUserCache) {
        super();
        lb.r_2.l(accountRepository, "accountRepository");
        lb.r_2.l(mangoPayRepository, "mangoPayRepository");
        lb.r_2.l(fetchUserCache, "fetchUserCache");
        this.accountRepository = accountRepository;
        this.mangoPayRepository = mangoPayRepository;
        this.fetchUserCache = fetchUserCache;
    }

}
