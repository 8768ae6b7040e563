/*
 * Implements AuthRepositoryContract by holding an AuthApi and a TokenStorage, each null-checked
 * before assignment; the TokenStorage arrives as tokenManger and is stored as tokenManager.
 */
package app.flows;

import api.service.AuthApi;
import app.auth.TokenStorage;
import domain.AuthRepositoryContract;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepository implements AuthRepositoryContract {
    public final AuthApi api;
    public final TokenStorage tokenManager;

    public AuthRepository(AuthApi api, TokenStorage tokenManger) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(tokenManger, "tokenManger");
        this.api = api;
        this.tokenManager = tokenManger;
    }
}
