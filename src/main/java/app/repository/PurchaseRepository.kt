// Written from its callers (PurchaseTransactionFetchRequest, DeliveryUseCase, PurchaseUseCase, ReservationTransactionService...; also spelled td., repositories., repository., app.data.PurchaseRepository): the domain purchase repository, implemented by app.sync.ChargeTransactionRepository over app.flows.OrderRepository.
package app.repository

import app.result.Result
import kotlinx.coroutines.flow.Flow

interface PurchaseRepository {
    /** The purchase (order) [orderId] as the backend has it now. */
    suspend fun fetchTransaction(orderId: String): Flow<Result<*>>
}
