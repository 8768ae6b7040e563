package app.account

import app.repository.AccountRepository
import app.repository.UserInformationRepository
import com.draririo.ev.msp.domain.models.account.Address
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.account.UserContact
import com.draririo.ev.msp.domain.models.account.UserIdentity
import com.draririo.ev.msp.domain.models.account.UserPreferences
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

/**
 * Class responsible for handling user update operations.
 *
 * This class provides functionality to update user profile information
 * including identity, contact details, preferences, addresses and token.
 *
 * @property repository Repository for account-related operations
 * @property userInformationRepository Holder for user information data
 */
class UpdateUser(
    private val repository: AccountRepository,
    private val userInformationRepository: UserInformationRepository
) {
    /**
     * Updates a user's information with the provided details.
     *
     * @param identity User's personal identity information to update
     * @param contact User's contact information to update
     * @param paymentMeans List of user's payment methods to update
     * @param primaryAddress User's primary address to update
     * @param secondaryAddress User's secondary address to update
     * @param preferences User's preferences to update
     * @param fcmToken FCM token to update
     * @return A flow that emits the updated user information, or an empty flow if no user is cached
     */
    suspend fun updateUser(
        identity: UserIdentity? = null,
        contact: UserContact? = null,
        paymentMeans: List<TermsAcceptance>? = null,
        primaryAddress: Address? = null,
        secondaryAddress: Address? = null,
        preferences: UserPreferences? = null,
        fcmToken: String? = null
    ) = userInformationRepository.getCachedUser()?.id?.let {user->
        withContext(Dispatchers.IO) {
            // Only the id, the given fields, the cached deletion flag and the token are set. The
            // three nulls and any argument left at its default are sent as null, and the cached
            // user is read a second time for the deletion flag. With no cached user or id, nothing
            // is sent and an empty flow comes back.
            repository.updateUser(
                id = user,
                value = User(
                    user,
                    null,
                    null,
                    null,
                    identity,
                    contact,
                    paymentMeans,
                    primaryAddress,
                    secondaryAddress,
                    preferences,
                    userInformationRepository.getCachedUser()?.deletionRequested ?: false,
                    fcmToken
                )
            )
        }
    } ?: emptyFlow()
}
