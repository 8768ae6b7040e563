/*
 * Stores only the repository; the parameter check makes construction with null throw before the
 * field is assigned.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import app.repository.UserInformationRepository;

/**
 * Holds a UserInformationRepository that must be non-null.
 */
public final class RegistrationUseCase {

    public final UserInformationRepository repository;

    public RegistrationUseCase(UserInformationRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

}
