/*
 * Fetches the account status for the cached user's id; without a cached user or id it returns a
 * one-item flow holding an UnknownError failure.
 */
package app.account

import app.error.UnknownError
import app.repository.AccountRepository
import app.result.Failure
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UserStatusFetcher(
  val repository: AccountRepository,
  val fetchUserCache: UserProvider
) {

    suspend fun fetchUserStatus(accountId: String): Flow<Result<*>> {
        return fetchUserCache.getUser()?.id?.let { id ->
          repository.fetchAccountStatus(id, accountId)
        } ?: makeUnknown()
    }
    private fun makeUnknown() : Flow<Result<*>> = flowOf(
      Failure(null, UnknownError)
    )
}
