package app.account

import app.domain.BankCard
import app.domain.PaymentMeanRegistration
import app.error.UnknownError
import app.request.PaymentMeanRequest
import app.result.Failure
import app.result.Result
import app.result.Success
import app.result.toSuccess
import app.sync.PaymentMeanRepository
import app.sync.PreauthRequestBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Manages the Fiserv payment means of the cached user.
 */
internal class FiservPaymentMeanService(
    private val fiservPaymentMeanRepository: PaymentMeanRepository,
    private val fiservInfoDerailsRepository: PreauthRequestBuilder,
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
            is Success -> result
            is Failure -> Failure(error = result.error)
        }
    }
    /**
     * Emits a single Failure with UnknownError when no user is cached; otherwise the repository
     * flow is passed through.
     */
    internal suspend fun fetchPaymentMeans(card: BankCard): Flow<Result<List<UserItem>>> {
        val user = userCache.getUser() ?: return flowOf(Failure(error = UnknownError))
        // The registration ID may be null here; a card without one still gets queried, and the
        // results report hasCardDetails as false.
        val details = fiservInfoDerailsRepository.getFiservSecureInfos(card.registrationId, null, true)

        // Only PaymentItem entries survive the result; any other UserItem kinds the repository
        // returns are dropped.
        return fiservPaymentMeanRepository.addPaymentMean(user.id, PaymentMeanRequest(details)).map { result ->
            when (result) {
                is Success -> result.value.filterIsInstance<UserItem.PaymentItem>().map {
                    // Every returned item takes its verification and card-details flags from this
                    // one card, not from its own data.
                    it.copy(
                        verificationRequired = card.skippedAfterRegistration,
                        hasCardDetails = (card.registrationId != null)
                    )
                }.toSuccess()
                is Failure -> Failure(error = result.error)
            }
        }
    }

    /**
     * Updates a registered payment mean and, when isDefault is true, follows with a fetch of the
     * payment means instead of the update result.
     */
    internal suspend fun updatePaymentMean(
        id: String,
        providerToken: String?,
        isDefault: Boolean
    ): Flow<Result<Any>> {
        // Emits a single Failure with UnknownError when no user is cached, before any repository
        // call.
        val user = userCache.getUser() ?: return flowOf(Failure(error = UnknownError))
        val registration = PaymentMeanRegistration(user.id, id, providerToken)

        // flatMapConcat runs each follow-up flow to completion before handling the next update
        // result, keeping emissions in order.
        return fiservPaymentMeanRepository.updatePaymentMean(registration).flatMapConcat { result ->
            when (result) {
                is Success -> if (isDefault) fetchPaymentMeans(BankCard("", "", "", "", isDefault = true)) else flowOf(result)
                is Failure -> flowOf(Failure(error = result.error))
            }
        }
    }

}
