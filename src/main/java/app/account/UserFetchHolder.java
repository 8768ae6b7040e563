/*
 * Bundles an AccountRepository, a PredictionRepository and a UserProvider into one holder with
 * final fields. Each constructor argument is null-checked before any field is assigned, so a null
 * argument throws and no partly filled holder is created.
 */
package app.account;

import app.repository.AccountRepository;
import app.sync.PredictionRepository;

// Holds the repositories and cache needed for user fetch operations.
public final class UserFetchHolder {
    public final AccountRepository accountRepository;
    public final PredictionRepository mangoPayRepository;

    // Cache for fetched user data.
    public final UserProvider fetchUserCache;

    public UserFetchHolder(AccountRepository accountRepository,
                           PredictionRepository mangoPayRepository,
                           UserProvider fetchUserCache) {
        super();
        // The checks run in parameter order, so the exception names the earliest null argument.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mangoPayRepository, "mangoPayRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fetchUserCache, "fetchUserCache");
        this.accountRepository = accountRepository;
        this.mangoPayRepository = mangoPayRepository;
        this.fetchUserCache = fetchUserCache;
    }

}
