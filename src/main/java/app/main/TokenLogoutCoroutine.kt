/*
 * Passes the token and optional extra to the FCM token use case's updateIfChanged.
 */
package app.main

internal class TokenLogoutCoroutine(
    private val repository: FcmTokenRequester,
    private val token: String,
    private val extra: String?,
) {
    suspend fun execute() {
        repository.fcmTokenUseCase.updateIfChanged(token, extra)
    }
}
