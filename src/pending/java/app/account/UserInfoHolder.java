package app.account;

import kotlin.jvm.internal.Intrinsics;
import td.Logger2;

/**
 * Holds the user information repository; the constructor rejects null.
 */
public final class UserInfoHolder {
    public final Logger2 userInformationRepository;

    public UserInfoHolder(Logger2 userInformationRepository) {
        Intrinsics.checkNotNullParameter(userInformationRepository, "userInformationRepository");
        this.userInformationRepository = userInformationRepository;
    }
}
