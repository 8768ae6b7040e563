package app.account

import app.repository.Logger2
import app.sync.AuthRepository
import app.sync.ClearLocationsFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Observes the information of the current user.
 */
internal class UserAuthenticationFlow(
    private val userInformationRepository: Logger2,
    private val authenticationRepository: AuthRepository
) {

    /**
     * Suspends until the sync flow completes, saving each emitted value in order; an exception
     * from the flow or the save propagates to the caller.
     */
    internal suspend fun observeUserInformation() {
        withContext(
            Dispatchers.IO,
            ClearLocationsFlow(authenticationRepository)
        ).collect { userInformationRepository.saveUserInformation(it) }
    }

}
