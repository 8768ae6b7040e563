/*
 * Loads one page of an account's transaction history through PaymentFlow inside runWithRecovery,
 * converts each entry to a TransactionHistory with the repository's mapper and emits the converted
 * list once per collection.
 */
package app.flows

import unnamed.RecoveringInvoker.runWithRecovery
import com.draririo.ev.msp.domain.models.TransactionHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchTransactionHistory(
    private val repository: AccountRepository,
    private val accountId: String,
    private val offset: Int,
    private val limit: Int,
    private val filtersWithValue: List<Int>
) {
    suspend operator fun invoke(): Flow<List<TransactionHistory>> = flow {
        val list = runWithRecovery {
            // The offset is forwarded as page and the limit as size, and the filter values are
            // passed unchanged.
            PaymentFlow(
                repository = repository,
                key = accountId,
                page = offset,
                size = limit,
                filters = filtersWithValue
            ).invoke()
        }
        // Entries that fail to map are skipped
        emit(list.mapNotNull {
            try {
                repository.transactionHistoryModelMapper.toDomain(it)
            } catch (t: Throwable) {
                null
            }
        })
    }
}
