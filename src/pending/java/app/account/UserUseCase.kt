package app.account

import app.errors.UnknownFailure
import app.flow.mapResult
import app.repository.AccountRepository
import app.result.Failure
import app.result.Success
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.flowOf

class UserUseCase(val repository: AccountRepository) {
    /**
     * Loads the user and writes it back with isLinkPayInitialized forced to true; every other
     * field is copied unchanged.
     */
    suspend fun loadUser(): Any? {
        val flow = repository.fetchUserInformation()
        return flow.mapResult { result ->
            when (result) {
                is Failure -> flowOf(Failure(null, UnknownFailure))
                is Success -> {
                    val user = result.value as User
                    val userId = user.id
                    // Fields are listed by hand, so a property added to User must be added here or
                    // it is dropped from the remote update.
                    val updatedUser = User(
                        id = userId,
                        login = user.login,
                        accountStatus = user.accountStatus,
                        emailConfirmStatus = user.emailConfirmStatus,
                        identity = user.identity,
                        contact = user.contact,
                        termsAcceptance = user.termsAcceptance,
                        deliveryAddress = user.deliveryAddress,
                        billingAddress = user.billingAddress,
                        preferences = user.preferences,
                        isLinkPayInitialized = true,
                        fcmToken = user.fcmToken,
                    )
                    // The remote record is addressed by the id read from the loaded user, the same
                    // value as userId.
                    repository.updateUserRemote(
                        id = (result.value as User).id,
                        user = updatedUser,
                    )
                }
            }
        }
    }
}
