/*
 * Loads user information together with payment-means data, and saves user preferences.
 */
package app.account

import app.repository.AccountRepository
import com.draririo.ev.msp.domain.models.account.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class UserSettingsUseCase(
    private val repository: AccountRepository,
    private val getPlatformConfig: PaymentMeansUseCase,
    private val updateUser: UpdateUser,
    @JvmField val saveUserCache: SaveUserCacheUseCase,
    private val fetchUserCache: UserProvider,
) {

    suspend fun loadPlatformConfig(): Flow<*> {
        val userFlow = repository.fetchUserInformation()
        val paymentCardFlow = getPlatformConfig.observePostMeans()

        // combine emits nothing until both flows have emitted, then emits a new pair each time
        // either flow emits, using the latest value of the other.
        return userFlow.combine(paymentCardFlow) { user, platformConfig: Any? ->
            user to platformConfig
        }
    }

    suspend fun updateUserPreferences(
        preferences: UserPreferences,
    ): Flow<*> {
        // Each update result is passed to UserPreferencesLambda, which also receives this use
        // case.
        return updateUser.updateUser(preferences = preferences)
            .flatMapResult(UserPreferencesLambda(this, null))
    }

}
