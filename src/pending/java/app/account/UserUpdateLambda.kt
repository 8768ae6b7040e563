/*
 * Saves the phone number and country prefix for the cached user, using values captured at
 * construction.
 */
package app.account

import app.error.UnknownError
import app.result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class UserUpdateLambda(
    private val accountManager: AccountManager,
    private val primary: String?,
    private val secondary: String?,
) {

    suspend operator fun invoke(): Flow<*> {
        // Without a cached user id or a primary number, the lambda emits a single UnknownError
        // Failure and saves nothing.
        val userId = accountManager.fetchCache.getUser()?.id ?: return flowOf(Failure(errorType = UnknownError))
        val phoneNumber = primary ?: return flowOf(Failure(errorType = UnknownError))

        val accountRepository = accountManager.accountRepository

        // The secondary value may be null and is sent unchanged as the prefix, and the save
        // results then pass through successFilter via flatMapResult.
        return accountRepository.saveUserPrefs(
            userId = userId,
            phoneNumber = phoneNumber,
            mobileCountryPrefix = secondary,
        ).flatMapResult(successFilter())
    }

}
