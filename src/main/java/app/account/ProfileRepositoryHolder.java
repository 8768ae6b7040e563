/*
 * Holds a user information repository given at construction; null is rejected up front, and the
 * final field is never reassigned.
 */
package app.account;

import app.repository.UserInformationRepository;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileRepositoryHolder {
    public final UserInformationRepository repository;

    public ProfileRepositoryHolder(UserInformationRepository logger) {
        Intrinsics.checkNotNullParameter(logger, "repository");
        this.repository = logger;
    }
}
