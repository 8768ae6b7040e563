/*
 * Holds the account repository given at construction in a final field, rejecting null through
 * Kotlin's parameter check before storing it.
 */
package app.account;

import app.repository.AccountRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ContractRepositoryHolder {
    public final AccountRepository repository;

    public ContractRepositoryHolder(AccountRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
