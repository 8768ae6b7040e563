/*
 * Runs user-scoped calls that need the cached user: fetching the user's profile entry for a
 * payment mean and submitting a CIT purchase. Both methods read the cached user first, and without
 * one they return a single UnknownError Failure instead of calling a repository. The companion
 * adds a check that a recurrence type is not IN_PROGRESS.
 */
package app.account

import app.domain.OperationType
import app.domain.RecurrenceType
import app.error.UnknownError
import app.emsp.model.ActivationData
import app.repository.AccountRepository
import app.repository.PurchaseRepository
import app.repository.UserInformationRepository
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class UserPurchaseUseCase(
    private val repository: AccountRepository,
    private val userInformationRepository: UserInformationRepository,
    private val purchaseRepository: PurchaseRepository,
) {

    suspend fun fetchUserItem(paymentMeanId: String): Flow<*> {
        val user = userInformationRepository.getCachedUser() ?: return flowOf(Failure(errorType = UnknownError))

        // Each profile result maps to its data, or to null when it is not a Success.
        return repository.fetchUserProfile(user.id, paymentMeanId)
            .map { result -> (result as? Success)?.data }
    }

    suspend fun submitCitPurchase(productId: String, memberId: String): Flow<*> {
        val user = userInformationRepository.getCachedUser() ?: return flowOf(Failure(errorType = UnknownError))
        // A cached user with a null id ends in the same UnknownError Failure.
        val userId = user.id ?: return flowOf(Failure(errorType = UnknownError))
        // The request carries only the CIT operation type and the member id, and the other three
        // slots are null.
        val request = ActivationData(
            OperationType.CIT, null,
            memberId, null, null
        )

        // The purchase flow is returned as it is, without unwrapping results.
        return purchaseRepository.purchase(userId, productId, request)
    }

    companion object {

        @JvmStatic
        fun isNotInProgress(recurrenceType: RecurrenceType): Boolean {
            return recurrenceType != RecurrenceType.IN_PROGRESS
        }
    }
}
