/*
 * Holds the remote auth source and the token storage passed at construction, rejecting null for
 * either, plus a logger named after the class. It has no methods, so callers reach these through
 * the public final fields.
 */
package app.sync;

import app.auth.TokenStorage;
import domain.AuthRepositoryContract;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepository {
    public final AuthRepositoryContract remoteSource;
    public final TokenStorage tokenManager;
    public final org.slf4j.Logger logger;

    public AuthRepository(AuthRepositoryContract repology, TokenStorage manager) {
        super();
        Intrinsics.checkNotNullParameter(repology, "remoteSource");
        Intrinsics.checkNotNullParameter(manager, "tokenManger");
        this.remoteSource = repology;
        this.tokenManager = manager;
        this.logger = org.slf4j.LoggerFactory.getLogger(AuthRepository.class.getSimpleName());
    }

}
