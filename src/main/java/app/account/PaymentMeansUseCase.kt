package app.account

import app.repository.PaymentMeansRepository
import app.result.Success
import app.domain.PaymentMeanChoice
import app.domain.error.NoPaymentMeanTypeError
import app.result.Failure
import app.result.Loading
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.AccountTypeConfig
import com.draririo.ev.msp.domain.models.account.AccountType
import kotlinx.coroutines.flow.map
import org.slf4j.LoggerFactory

class PaymentMeansUseCase(
    private val repository: PaymentMeansRepository,
    val fetchPaymentMeans: PaymentMeanInteractor
) {
    init {
        LoggerFactory.getLogger(this.javaClass.simpleName)
    }
    /**
     * Whether the platform offers marketing codes (TransformingCollector 15); a failure gives false.
     */
    suspend fun observePaymentMeans() = MappedFlow(repository.platformConfig(), 15)
    /**
     * The accepted payment-mean types the user may use (GB for business accounts only) as one choice, as the merged
     * StateFlowCollector 5 reads them (OwnedFlow mode 4): none is an error, one known type is that choice, more is MULTIPLE.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun observePaymentMeansWithOwner() = repository.platformConfig().map { result ->
            when (result) {
                is Success -> {
                    val types = fetchPaymentMeans.filterPaymentMeans(result.value.acceptedPaymentMeanTypes as List<PaymentMeanType?>)
                    when (types.size) {
                        0 -> Failure(null, NoPaymentMeanTypeError)
                        1 -> when (types.first()) {
                            PaymentMeanType.CARD -> Success(PaymentMeanChoice.CARD)
                            PaymentMeanType.SEPA -> Success(PaymentMeanChoice.SEPA)
                            PaymentMeanType.GB -> Success(PaymentMeanChoice.GB)
                            else -> Failure(null, NoPaymentMeanTypeError)
                        }
                        else -> Success(PaymentMeanChoice.MULTIPLE)
                    }
                }
                is Failure -> Failure(null, result.error)
                Loading -> Loading
            }
        }
    /**
     * The platform configuration itself, as a Result.
     */
    suspend fun observeDefaultMeans() = repository.platformConfig()
    /**
     * Whether the account type must take a subscription; a failed lookup or an absent type gives false.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun observePaymentMeansByType(type: AccountType) = repository.platformConfig()
        .map { result ->
            ((result as? Success)?.value?.accountTypes as List<AccountTypeConfig>?)?.find { it.type == type }?.mandatorySubscription ?: false
        }
    suspend fun fetchAccountType(type: AccountType) = observePaymentMeansByType(type)
    /** The platform's marketing codes (TransformingCollector 16). */
    suspend fun observePostMeans() = MappedFlow(repository.platformConfig(), 16)
}
