package app.account;

import jvm.Intrinsics;
import repository.AccountRepository;
import xi.b_2;
import xi.c_2;

/**
 * Logger is named after this class's simple name; the repository must be non-null.
 */
public final class CacheRepositoryUseCase {

    public final AccountRepository repository;

    public final b_2 logger;

    public CacheRepositoryUseCase(AccountRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.logger = c_2.c(CacheRepositoryUseCase.class.getSimpleName());
    }

}
