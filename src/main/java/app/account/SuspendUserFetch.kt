/*
 * Fetches the cached user's profile with the held token, wrapped in a MappedFlow; with no cached
 * user id it emits a single UnknownError Failure.
 */
package app.account

import app.error.UnknownError
import app.result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class SuspendUserFetch(
        private val service: UserFetchService,
        private val token: String
) {

    suspend fun fetch(): Flow<*> {
        val userId = service.fetchUserCache.getUser()?.id ?: return flowOf(Failure(null, UnknownError))

        val update = service.accountRepository.fetchUserProfile(userId, token)

        return MappedFlow(update, 22)
    }
}
