package app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Each in-progress result, including failures, is handed to handleResult.
 */
suspend fun collectPendingList(repository: ChargingMapViewModel): Unit {
    val data: Flow<Result<List<PurchasePaymentMean>>> = repository.fetchTransactionHistory.getInProgressLocations()
    data.collect { result: Result<List<PurchasePaymentMean>> -> repository.handleResult(result) }
}
