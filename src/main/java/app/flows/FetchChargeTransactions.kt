/*
 * Loads an account's transaction history inside runWithRecovery, maps each entry to a
 * ChargeTransaction with the repository's mapper and emits the mapped list as one value.
 */
package app.flows

import unnamed.RecoveringInvoker.runWithRecovery
import com.draririo.ev.msp.domain.models.ChargeTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchChargeTransactions(
    private val repository: OrderRepository,
    private val accountId: String
) {
    suspend operator fun invoke(): Flow<List<ChargeTransaction>> = flow {
        val list = runWithRecovery {
            repository.api.getTransactionHistory(accountId)
        }
        // Entries that fail to map are skipped
        emit(list.mapNotNull {
            try {
                repository.transactionHistoryModelMapper.mapChargeTransaction(it)
            } catch (t: Throwable) {
                null
            }
        })
    }

}
