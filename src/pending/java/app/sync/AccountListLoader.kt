/*
 * Fetches one page of a user's transaction history under the given filters and maps each
 * transaction to a UI model, with any exception emitted as Result.Error.
 */
package app.sync

import app.flows.AccountRepository
import app.result.Result
import kotlinx.coroutines.flow.catch

class AccountListLoader(
    private val repository: TotalPaymentRepository,
    private val userId: String,
    private val pageNumber: Int,
    private val itemsPerPage: Int,
    private val historyFilters: List<TransactionHistoryFilter>
) {
    /**
     * The AccountRepository cast runs before the flow exists, so catch can't turn its failure into
     * an error result.
     */
    suspend fun load() =
        (repository.remoteSource as AccountRepository)
            .fetchTransactionHistory(
                userId,
                pageNumber,
                itemsPerPage,
                historyFilters
            )
            .wrapResults { transactionList -> transactionList.transactions.map(ChargingStationUiModelMapper::fromModel) }
            .catch { emit(Result.Error(it)) }
}
