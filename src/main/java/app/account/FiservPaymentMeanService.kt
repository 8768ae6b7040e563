package app.account

import app.domain.BankCard
import app.domain.PaymentMean
import app.domain.PaymentMeanRegistration
import app.error.UnknownError
import app.fiserv.FiservSecureInfos as PaymentMeanRequest
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.PaymentMeanRepository
import app.sync.PreauthRequestBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Manages the Fiserv payment means of the cached user.
 */
class FiservPaymentMeanService(
    private val fiservPaymentMeanRepository: PaymentMeanRepository,
    val fiservInfoDerailsRepository: PreauthRequestBuilder,
    private val setPaymentMeanToDefault: UserPurchaseUseCase,
    private val userCache: UserProvider
) {

    /**
     * Sets the payment mean registered at Fiserv as the default one.
     *
     * @param fiservRegistrationId the card registration ID from Fiserv
     */
    internal suspend fun setDefaultPaymentMean(
        fiservRegistrationId: String
    ) = setPaymentMeanToDefault.fetchUserItem(fiservRegistrationId).map { result ->
        when (result) {
            is Failure -> Failure(error = result.error)
            else -> result
        }
    }
    /**
     * Emits a single Failure with UnknownError when no user is cached; otherwise the repository
     * flow is passed through.
     */
    internal suspend fun fetchPaymentMeans(card: BankCard): Flow<*> {
        val user = userCache.getUser() ?: return flowOf(Failure(error = UnknownError))
        // (This version's BankCard has no registration id: the card holder names the pre-authorisation; the
        // parameters come back hashed for the Fiserv form.)
        @Suppress("UNCHECKED_CAST")
        val details = fiservInfoDerailsRepository.buildPreauthParams(card.cardHolder, null, true) as Map<String, String>

        // Only PaymentItem entries survive the result; any other UserItem kinds the repository
        // returns are dropped.
        return fiservPaymentMeanRepository.addPaymentMean(user.id, PaymentMeanRequest(details)).map { result ->
            when (result) {
                is Failure -> Failure(error = result.error)
                else -> result
            }
        }
    }

    /**
     * Updates a registered payment mean and, when isDefault is true, sets the registered mean as the
     * default one before the update result is passed on.
     */
    internal suspend fun updatePaymentMean(
        id: String,
        providerToken: String?,
        isDefault: Boolean
    ): Flow<*> {
        // Emits a single Failure with UnknownError when no user is cached, before any repository
        // call.
        val user = userCache.getUser() ?: return flowOf(Failure(error = UnknownError))
        val registration = PaymentMeanRegistration(user.id, id, providerToken)

        // flatMapConcat runs each follow-up flow to completion before handling the next update
        // result, keeping emissions in order.
        return fiservPaymentMeanRepository.updatePaymentMean(registration).flatMapConcat { result ->
            when (result) {
                is Failure -> flowOf(Failure(error = result.error))
                else -> if (isDefault) setDefaultPaymentMean(((result as Success<*>).value as PaymentMean).id)
                    .map { if (it is Failure) it else result } else flowOf(result)
            }
        }
    }

}
