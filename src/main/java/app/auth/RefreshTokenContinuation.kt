/*
 * Builds a retry request after an authenticated call fails. It swaps the stored refresh token for
 * new tokens through authApi and saves them in TokenStorage. The original request is then rebuilt
 * with a fresh bearer header; on failure, stored tokens are cleared.
 */
package app.auth

import okhttp3.Request
import okhttp3.Response

internal suspend fun refreshAuthentication(
    service: AuthService,
    target: Response,
): Request? {
    service.run {
        // The refresh token is read under its own key, separate from the JSON model TokenStorage
        // keeps under USER_TOKEN_KEY.
        val refreshToken = tokenStorage.preferences.getString(USER_REFRESH_TOKEN_KEY)
        if (refreshToken != null) {
            val response = authApi.value.refreshToken(
                refreshToken = refreshToken,
                clientId = "YOUR_CLIENT_ID",
                clientSecret = "YOUR_CLIENT_SECRET",
                inboxGrantType = "refresh_token",
            )
            val tokenModel = response.body()
            val authToken = tokenModel?.accessToken
            // A missing body or empty access token clears both keys, so the check below finds no
            // model and null is returned.
            if (!authToken.isNullOrEmpty()) {
                // tokenModel cannot be null here, because authToken was read from it and is not
                // empty.
                tokenStorage.saveAuthentication(tokenModel!!)
                // Retries the original request with the new bearer token in place of the expired one.
                return target.request.newBuilder().apply {
                    header("Authorization", "Bearer $authToken")
                }.build()
            } else {
                tokenStorage.clearTokens()
            }
        }
        val hasAuth = tokenStorage.loadAuthentication() != null
        // When no refresh token was stored, a remaining model is wiped and a plain copy of the
        // request is returned; with nothing stored, the result is null.
        return if (hasAuth) {
            tokenStorage.clearTokens()
            target.request.newBuilder().build()
        } else {
            null
        }
    }
}
