// Written from its caller (app/account/PurchaseFetchUseCase: withContext(IO, FetchContinuation(repository as ChargeTransactionRepository, request)),
// then MangoPayStatusFunction over each Result<PlacedOrder>): the product-order call of the purchase repository, on app/flows/PlacedOrderMapper.
package app.sync

import app.domain.PlacedOrder
import app.flows.OrderRepository
import app.flows.mapPlacedOrder
import app.order.ProductOrderRequest
import app.result.Failure
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Places the service-product order [request] and emits the placed order as a Success, or one Failure when the call fails. */
class FetchContinuation(
    private val repository: ChargeTransactionRepository,
    private val request: ProductOrderRequest,
) : suspend (CoroutineScope) -> Flow<Result<PlacedOrder>> {
    /**
     * scope is unused and the flow is returned unstarted. mapPlacedOrder emits into the builder,
     * and each placed order becomes a Success. catch turns an exception from the call or the cast
     * into one Failure with no error type, and the flow then completes. Because catch sits after
     * map, exceptions thrown by the downstream collector are not caught here.
     */
    override suspend fun invoke(scope: CoroutineScope): Flow<Result<PlacedOrder>> =
        flow { mapPlacedOrder(repository.remoteDataSource as OrderRepository, request) }
            .map { it.toResult() }
            .catch { emit(Failure(null, it)) }
}
