/*
 * Saves a user's preferences through UpdatePreferences and emits the Boolean that isSuccessful
 * derives from that call, so collectors receive one success flag instead of the API response.
 */
package app.flows

import unnamed.RecoveringInvoker.isSuccessful
import com.draririo.ev.msp.domain.models.account.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SavePreferences(
    private val repository: AccountRepository,
    private val userId: String,
    private val preferences: UserPreferences
) {
    suspend operator fun invoke(): Flow<Boolean> = flow {
        val result = isSuccessful {
            UpdatePreferences(
                repository = repository,
                userId = userId,
                preferences = preferences
            ).invoke()
        }
        emit(result)
    }
}
