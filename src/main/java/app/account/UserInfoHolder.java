/*
 * Stores a UserInformationRepository for other code to read. Construction fails through Kotlin's
 * parameter check when the repository passed in is null.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import app.repository.UserInformationRepository;

public final class UserInfoHolder {
    public final UserInformationRepository userInformationRepository;

    public UserInfoHolder(UserInformationRepository userInformationRepository) {
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.userInformationRepository = userInformationRepository;
    }
}
