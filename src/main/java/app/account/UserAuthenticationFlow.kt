package app.account

import app.repository.UserInformationRepository
import app.sync.AuthRepository
import app.sync.ClearLocationsFlow
import app.sync.UserCacheStore
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Observes the information of the current user.
 */
internal class UserAuthenticationFlow(
    internal val userInformationRepository: UserInformationRepository,
    private val authenticationRepository: AuthRepository
) {

    /**
     * Suspends until the sync flow completes, saving each emitted value in order; an exception
     * from the flow or the save propagates to the caller.
     */
    internal suspend fun observeUserInformation() {
        withContext(
            Dispatchers.IO
        ) { ClearLocationsFlow(authenticationRepository)(this) }.collect {
            // The first commit's collector for this flow (StateCollector kind 2): only a Success drops the tokens and the cached user.
            if (it is Success<*>) (userInformationRepository as UserCacheStore).run { tokenManager.clearTokens(); preferences.remove("USER_CACHE") }
        }
    }

}
