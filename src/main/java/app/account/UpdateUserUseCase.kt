package app.account

import kotlinx.coroutines.flow.collect

/**
 * Updates the user with a given token.
 */
class UpdateUserUseCase(private val updateUser: UpdateUser) {

    /**
     * Sends the token to the user update and waits for it to complete.
     */
    suspend fun refreshUser(fcmToken: String) {
        // Collecting the flow is what runs the update, so the call suspends until it completes.
        updateUser.updateUser(fcmToken = fcmToken)
            .collect()
    }

    /**
     * Sends the token only when it differs from the current one; an equal token returns without
     * contacting the update at all.
     */
    suspend fun updateIfChanged(fcmToken: String, currentFcmToken: String?) {
        if (fcmToken == currentFcmToken) {
            return
        }
        updateUser.updateUser(fcmToken = fcmToken)
            .collect()
    }
}
