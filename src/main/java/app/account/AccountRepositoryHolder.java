/*
 * Holds a single AccountRepository in a public final field; the constructor rejects null through
 * Kotlin's parameter check before storing it.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import app.repository.AccountRepository;

public final class AccountRepositoryHolder {
    public final AccountRepository repository;

    public AccountRepositoryHolder(AccountRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
