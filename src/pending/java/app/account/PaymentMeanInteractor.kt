package app.account

import com.draririo.ev.msp.domain.models.PSPProvidersType
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.ValidityStatus
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.User
import errors.UnknownError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import repositories.AccountRepository
import repositories.PaymentMeansRepository
import results.Failure
import results.Result
import results.Success

class PaymentMeanInteractor @Inject constructor(
    private val repository: AccountRepository,
    private val referenceRepository: PaymentMeansRepository,
    private val fetchUserCache: UserProvider
) {

    suspend fun fetchPaymentMeanStatus(): Flow<Result<List<PaymentMean>?>> {
        // flatMapLatest cancels the previous account lookup each time user information emits
        // again, so only the latest user's payment means are delivered.
        return repository.fetchUserInformation().flatMapLatest { userIdentityResult ->
            resolveUserPaymentMeans(userIdentityResult)
        }
    }

    suspend fun getUserAccount(): Flow<Result<User?>> {
        // Without a cached user id this returns a single failure instead of querying the
        // repository.
        val pcmId = fetchUserCache.getUser()?.id
            ?: return flowOf(Failure(error = UnknownError))
        return repository.fetchUserAccount(pcmId)
    }

    suspend fun fetchPaymentMeans(pcmId: String): Flow<Result<UserPaymentMeanInformation?>> {
        return repository.fetchUserAccount(pcmId).map { result ->
            result.map { it?.paymentMeanInformation }
        }
    }

    suspend fun validatePspProvider(
        pspReference: String,
        pspProvider: PSPProvidersType
    ): Flow<Boolean?> {
        return repository.fetchUserAccount(pspReference)
            .map { identityResult ->
                when (identityResult) {
                    is Failure -> null
                    is Success -> {
                        // A successful result without an identity or payment means yields null,
                        // the same as a failure, while a mean with a different provider yields
                        // false.
                        val paymentMeans =
                            identityResult.value?.identity?.paymentMeans
                                ?: return@map null
                        // Only the first payment mean is compared, and an empty list gives false.
                        val selectedPaymentMean =
                            paymentMeans.firstOrNull()
                        selectedPaymentMean?.let { it.aliasPspProvider == pspProvider }
                            ?: false
                    }
                }
            }
    }

    suspend fun fetchUserPaymentMeans(pcmId: String): Flow<Result<List<PaymentMean>?>> {
        return repository.fetchUserAccount(pcmId).map { result ->
            result.map { it?.identity?.paymentMeans }
        }
    }

    // GB payment means are only offered to business accounts
    fun filterPaymentMeans(paymentMeanTypes: List<PaymentMeanType?>): ArrayList<PaymentMeanType?> =
        when (getUser()?.identity?.accountType) {
            // UNKNOWN is always removed; GB is kept only for business accounts, with null entries
            // passing through.
            AccountType.BUSINESS -> paymentMeanTypes.filterTo(ArrayList()) { it != PaymentMeanType.UNKNOWN }
            else -> paymentMeanTypes.filterTo(ArrayList()) { it != PaymentMeanType.UNKNOWN && it != PaymentMeanType.GB }
        }

    companion object {
        /**
         * A null status counts as not valid.
         */
        private fun isValid(validityStatus: ValidityStatus?) = validityStatus == ValidityStatus.VALID
    }

    private suspend fun resolveUserPaymentMeans(
        user: Result<User>
    ): Flow<Result<List<PaymentMean>?>> = when (user) {
        is Success -> combine(
            repository.fetchUserAccount(user.value.id),
            referenceRepository.fetchReferences()
        ) { userResult, localRefs ->
            val reservation = localRefs.firstOrNull()?.takeIf { reservation ->
                reservation.isActive
            }
            userResult.map { account ->

                account?.identity?.paymentMeans?.map { paymentMean ->
                    when {
                        // The order of these branches matters: a VALID psp status makes the mean
                        // eligible before the provider is checked, so a valid mean with no
                        // provider is still eligible.
                        isValid(paymentMean.pspStatus) -> paymentMean.copy(
                            isEligible = true
                        )

                        paymentMean.aliasPspProvider == null -> paymentMean.copy(
                            isEligible = false
                        )

                        paymentMean.aliasPspProvider == PSPProvidersType.STRIPE -> paymentMean.copy(
                            isEligible = true
                        )

                        else -> paymentMean.copy(
                            isEligible = account.canEasyPay(reservation),
                            pspStatus = if (account.canEasyPay(reservation)) paymentMean.pspStatus else ValidityStatus.INVALID
                        )
                    }
                }
            }
        }

        is Failure -> flowOf(Failure(error = user.error))
    }

    private fun getUser() = fetchUserCache.getUser()
}
