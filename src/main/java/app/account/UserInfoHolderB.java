/*
 * Carries a single UserInformationRepository as a public final field, verified non-null by
 * Kotlin's parameter check before the constructor assigns it.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import app.repository.UserInformationRepository;

public final class UserInfoHolderB {
    public final UserInformationRepository userInformationRepository;

    public UserInfoHolderB(UserInformationRepository userInformationRepository) {
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.userInformationRepository = userInformationRepository;
    }
}
