/*
 * Emits whether the stored refresh token could be refreshed, as judged by
 * RecoveringInvoker.isSuccessful.
 */
package app.flows

import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun RefreshTokenCheck(result: FlowCollector<Boolean>, repository: AuthRepository) {
    val token = repository.tokenManager.preferences.getString("USER_REFRESH_TOKEN_KEY")

    // Without a stored token no request is made and false is emitted, so each call emits exactly
    // one value.
    if (token != null) {
        val refreshed = RecoveringInvoker.isSuccessful {
            repository.api.refreshToken(
                refreshToken = token,
                clientId = "YOUR_CLIENT_ID",
                clientSecret = "YOUR_CLIENT_SECRET"
            )
        }

        result.emit(refreshed)
    } else {
        result.emit(false)
    }
}
