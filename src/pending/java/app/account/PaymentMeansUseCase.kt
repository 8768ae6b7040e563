package app.account

import com.draririo.ev.msp.domain.models.account.AccountType
import kotlinx.coroutines.flow.map

class PaymentMeansUseCase(
    private val repository: PaymentMeansRepository,
    private val fetchPaymentMeans: FetchPaymentMeansUseCase
) {
    init {
        AppLogger.tag(this.javaClass.simpleName)
    }
    /**
     * Each sync emission is narrowed to MEANS accounts; failures pass through unchanged.
     */
    suspend fun observePaymentMeans() = repository.syncReferences()
        .map { result -> result.map { accounts -> accounts.filter { it.type == AccountType.MEANS } } }
    suspend fun observePaymentMeansWithOwner() = repository.syncReferences()
        .map { result ->
            fetchPaymentMeans.invokeWithOwner(result.map { accounts -> accounts.filter { it.type == AccountType.MEANS } })
        }
    /**
     * Only default MEANS accounts remain, so the list may be empty or hold several.
     */
    suspend fun observeDefaultMeans() = repository.syncReferences().map { result ->
        result.map { accounts -> accounts.filter { it.type == AccountType.MEANS && it.isDefault } }
    }
    /**
     * Unlike the other observers, this one does not force MEANS and filters by the given type.
     */
    suspend fun observePaymentMeansByType(type: AccountType) = repository.syncReferences()
        .map { result ->
            fetchPaymentMeans.invokeWithOwnerByType(result.map { accounts -> accounts.filter { it.type == type } })
        }
}
