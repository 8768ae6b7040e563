/*
 * Keeps a non-null AccountRepository and a class logger in public final fields for callers to
 * reach.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import app.repository.AccountRepository;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CacheRepositoryUseCase {

    public final AccountRepository repository;

    public final Logger logger;

    public CacheRepositoryUseCase(AccountRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // The logger is named by the simple class name, so logging configuration has to match
        // CacheRepositoryUseCase rather than a package-qualified name.
        this.logger = LoggerFactory.getLogger(CacheRepositoryUseCase.class.getSimpleName());
    }

}
