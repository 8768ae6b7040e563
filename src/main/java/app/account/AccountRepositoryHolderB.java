/*
 * Keeps one AccountRepository for other code to read from its public final field, and throws at
 * construction when the argument is null.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import app.repository.AccountRepository;

public final class AccountRepositoryHolderB {
    public final AccountRepository repository;

    public AccountRepositoryHolderB(AccountRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
