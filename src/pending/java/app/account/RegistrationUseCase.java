package app.account;

import jvm.Intrinsics;
import repository.Logger2;

/**
 * Holds a Logger2 repository that must be non-null.
 */
public final class RegistrationUseCase {

    public final Logger2 repository;

    public RegistrationUseCase(Logger2 repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
