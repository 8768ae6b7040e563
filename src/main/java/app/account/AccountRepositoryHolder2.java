/*
 * Holds an account repository given at construction; the constructor rejects null, and the final
 * field is never reassigned.
 */
package app.account;

import app.repository.AccountRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AccountRepositoryHolder2 {
    public final AccountRepository repository;

    public AccountRepositoryHolder2(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "repository");
        this.repository = accountRepository;
    }
}
