/*
 * Marks the current user for deletion. It fetches the user, then passes the fetched user's flow
 * into a save of an updated copy, and the save's flow becomes the result.
 */
package app.account

import app.error.UnknownError
import app.flow.mapResult
import app.repository.AccountRepository
import app.result.Failure
import app.result.Success
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.flowOf

class UserUseCase(val repository: AccountRepository) {
    /**
     * Loads the user and writes it back with deletionRequested forced to true; every other
     * field is copied unchanged.
     */
    suspend fun loadUser(): Any? {
        val flow = repository.fetchUserInformation()
        // Any Failure is replaced by UnknownError, so the original error is dropped. Results other
        // than Failure and Success, such as a loading state, pass through unchanged.
        return flow.mapResult { result ->
            when (result) {
                is Failure -> flowOf(Failure(null, UnknownError))
                is Success -> {
                    val user = result.value as User
                    val userId = user.id
                    // The arguments are positional, so the order must match User's constructor.
                    // Only the eleventh argument differs from the fetched user.
                    val updatedUser = User(
                        userId,
                        user.login,
                        user.accountStatus,
                        user.emailConfirmStatus,
                        user.identity,
                        user.contact,
                        user.termsAcceptance,
                        user.deliveryAddress,
                        user.billingAddress,
                        user.preferences,
                        true,
                        user.fcmToken,
                    )
                    // The id is read from the fetched user again, which is the same value as
                    // userId.
                    repository.updateUser(
                        id = (result.value as User).id,
                        value = updatedUser,
                    )
                }
                else -> flowOf(result)
            }
        }
    }
}
