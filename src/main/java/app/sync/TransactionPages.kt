// Written from its caller (app/account/UserLocationsUseCase: getTransactions(username, page, size, statuses) on the domain
// AccountRepository, whose results HistoryFilterCollector reads as Result<List<TransactionHistory>>): the body of
// UserAccountRepositoryImpl.getTransactions, over the first-commit app/flows/FetchTransactionHistory.
package app.sync

import app.flows.AccountRepository
import app.flows.FetchTransactionHistory
import app.result.Failure
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.TransactionHistory
import com.draririo.ev.msp.domain.models.TransactionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** One page of the charge history as a Success, or a Failure holding what the call threw. */
@Suppress("UNCHECKED_CAST")
fun UserAccountRepositoryImpl.transactionsPage(
    username: String,
    page: Int,
    size: Int,
    statuses: List<TransactionStatus>,
): Flow<Result<List<TransactionHistory>>> = flow<Result<List<TransactionHistory>>> {
    // FetchTransactionHistory types its filters as List<Int>; PaymentFlow sends them by name (reverseTransform), so the statuses pass as they are.
    emitAll(FetchTransactionHistory(remoteSource as AccountRepository, username, page, size, statuses as List<Int>)().map { Success(it) })
}.catch { emit(Failure(error = it)) }
