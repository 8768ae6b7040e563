// Written from its callers (PurchaseTransactionFetchRequest, DeliveryUseCase, PurchaseUseCase, ReservationTransactionService...; also spelled td., repositories., repository., app.data.PurchaseRepository): the domain purchase repository, implemented by app.sync.ChargeTransactionRepository over app.flows.OrderRepository.
package app.repository

import app.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Every member returns Flow<Result<*>>, so the element type is erased and each collector must cast
 * Success.value to the type that member's doc names. delete, as its doc states, yields the charges
 * of the signed-in user's orders; it is a read, whatever its name says.
 */
interface PurchaseRepository {
    /** The purchase (order) [orderId] as the backend has it now. */
    suspend fun fetchTransaction(orderId: String): Flow<Result<*>>

    /** The charges in progress of the account [accountId]: Success(List<ChargeTransaction>) or one Failure. */
    suspend fun fetchInProgressTransactions(accountId: String): Flow<Result<*>>

    /** The charge of the order [orderId]: Success(a list of that one ChargeTransaction) or one Failure. */
    suspend fun fetchSpecificTransaction(orderId: String): Flow<Result<*>>

    /** The reservation of the order [orderId]: Success(ReservationTransaction2) or one Failure. */
    suspend fun fetchReservationItem(orderId: String): Flow<Result<*>>

    /** The charges of the signed-in user's orders (ReservationTransactionService.fetchPersonalContracts). */
    suspend fun delete(): Flow<Result<*>>
}
