package app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Each in-progress result, including failures, is handed to handleResult.
 */
suspend fun collectPendingList(repository: ChargingMapViewModel): Unit {
    val data: Flow<Any?> = repository.fetchTransactionHistory.getInProgressLocations()
    // handleResult: PaymentInfoCollector kind 0, which starts the reservation an in-progress charge holds.
    data.collect { result -> PaymentInfoCollector(repository, 0).emit(result) }
}
