/*
 * Turns a user result into a bookmarks flow: a loaded user's bookmarks are saved through the
 * locations repository, while failures and loading pass through as single-item flows.
 */
package app.account

import app.result.Failure
import app.result.Loading
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UserPreferencesCheck(
        private val parent: LocationsUseCase
) {

    suspend fun invoke(result: Result<User>): Flow<*> {
        return when (result) {
            is Success -> {
                val bookmarks = result.data.preferences?.bookmarks
                // Null or empty bookmarks skip the save and emit an empty Success list.
                if (bookmarks == null || bookmarks.isEmpty()) {
                    return flowOf(Success(emptyList<Any>()))
                }

                parent.getLocations.repository.saveSettings(false, false, bookmarks) as Flow<*>
            }
            is Failure -> flowOf(Failure(null, result.error))
            Loading -> flowOf(Loading)
        }
    }
}
