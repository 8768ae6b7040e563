package app.account;

import app.repository.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a Logger under the name repository; null is refused when constructed.
 */
public final class ProfileRepositoryHolder {
    public final Logger repository;

    public ProfileRepositoryHolder(Logger logger) {
        Intrinsics.checkNotNullParameter(logger, "repository");
        this.repository = logger;
    }
}
