/*
 * Works out which payment means the current user may use. It reads user and payment-mean flows
 * from the account repository and reservation references from the payment-means repository. The
 * status path runs from the user-information flow into resolveUserPaymentMeans, which merges each
 * user result with the latest references. The cached user from UserProvider only decides which
 * payment-mean types filterPaymentMeans keeps.
 */
package app.account

import app.domain.PaymentMean
import com.draririo.ev.msp.domain.models.PSPProvidersType
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.ValidityStatus
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.User
import app.error.UnknownError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.repository.AccountRepository
import app.repository.PaymentMeansRepository
import app.result.Failure
import app.result.Result
import app.result.Success
import app.result.Loading

class PaymentMeanInteractor @Inject constructor(
    private val repository: AccountRepository,
    val referenceRepository: PaymentMeansRepository,
    private val fetchUserCache: UserProvider
) {

    suspend fun fetchPaymentMeanStatus(): Flow<Result<List<PaymentMean>?>> {
        // flatMapLatest drops the payment-mean flow of an earlier user result as soon as a new one
        // arrives, so only the latest user's means are emitted.
        return repository.fetchUserInformation().flatMapLatest { userIdentityResult: Result<User> ->
            resolveUserPaymentMeans(userIdentityResult)
        }
    }

    suspend fun getUserAccount(): Flow<Result<User?>> {
        val pcmId = fetchUserCache.getUser()?.id
            ?: return flowOf(Failure(error = UnknownError))
        return repository.fetchUserInformation()
    }

    suspend fun fetchPaymentMeans(pcmId: String): Flow<Result<List<PaymentMean>>> {
        return repository.collectUserInformation(pcmId)
    }

    suspend fun validatePspProvider(
        pspReference: String,
        pspProvider: PSPProvidersType
    ): Flow<Boolean?> {
        // The psp reference is passed as the id whose payment means are collected.
        return repository.collectUserInformation(pspReference)
            .map { identityResult ->
                when (identityResult) {
                    is Failure, Loading -> null
                    is Success -> {
                        val paymentMeans =
                            identityResult.value
                        val selectedPaymentMean =
                            paymentMeans.firstOrNull()
                        // Only the first payment mean is compared, and an empty list yields false.
                        // Failure and Loading yield null, so null means "not known" rather than
                        // "no".
                        selectedPaymentMean?.let { it.pspProvidersType == pspProvider }
                            ?: false
                    }
                }
            }
    }

    suspend fun fetchUserPaymentMeans(pcmId: String): Flow<Result<List<PaymentMean>?>> {
        return repository.collectUserInformation(pcmId)
    }

    // GB payment means are only offered to business accounts
    fun filterPaymentMeans(paymentMeanTypes: List<PaymentMeanType?>): ArrayList<PaymentMeanType?> =
        when (getUser()?.identity?.accountType) {
            // UNKNOWN is always removed, and GB is removed only for accounts that are not business
            // accounts. With no cached user, the else branch applies. Null entries pass both
            // filters, so [GB, UNKNOWN, null] becomes [GB, null] for a business account and [null]
            // otherwise.
            AccountType.BUSINESS -> paymentMeanTypes.filterTo(ArrayList()) { it != PaymentMeanType.UNKNOWN }
            else -> paymentMeanTypes.filterTo(ArrayList()) { it != PaymentMeanType.UNKNOWN && it != PaymentMeanType.GB }
        }

    companion object {
        /**
         * A null status counts as not valid.
         */
        fun isValid(validityStatus: ValidityStatus?) = validityStatus == ValidityStatus.VALID
    }

    /**
     * On success, the result emits again whenever either the payment means or the reference sync
     * emits. The reservation holds the synced references only when the sync succeeded and allows
     * reservation. Otherwise it is null, which turns every not-yet-valid mean that has a provider
     * INVALID.
     */
    internal suspend fun resolveUserPaymentMeans(
        user: Result<User>
    ): Flow<Result<List<PaymentMean>?>> = when (user) {
        is Success -> combine(
            repository.collectUserInformation(user.value.id),
            referenceRepository.syncReferences()
        ) { userResult, localRefs ->
            val reservation = ((localRefs as? Success)?.value)?.takeIf { reservation ->
                reservation.reservationAllowed
            }
            // Only each mean's validity changes, and the list keeps its order and length.
            userResult.map { account ->

                account.map { paymentMean ->
                    when {
                        // Branch order matters here: a VALID mean is kept even when it has no psp
                        // provider.
                        isValid(paymentMean.validity) -> paymentMean

                        paymentMean.pspProvidersType == null -> paymentMean.copy(
                            validity = ValidityStatus.INVALID
                        )

                        // (PSPProvidersType has no STRIPE in this version: its always-eligible branch is gone.)
                        else -> paymentMean.copy(
                            validity = if (reservation != null) paymentMean.validity else ValidityStatus.INVALID
                        )
                    }
                }
            }
        }

        is Failure -> flowOf(Failure(error = user.error))
        // Like Failure above, Loading is forwarded as a single emission, and neither repository
        // flow is subscribed.
        Loading -> flowOf(Loading)
    }

    private fun getUser() = fetchUserCache.getUser()
}

// Written from its callers (app.domain.PaymentMean is a Java class without copy; Result.map is in FavoriteCalls.kt).
private fun PaymentMean.copy(validity: ValidityStatus) =
    PaymentMean(userId, id, alias, expirationDate, cardType, type, documentUrl, validity, pspProvidersType, defaultMean, recurrence)
