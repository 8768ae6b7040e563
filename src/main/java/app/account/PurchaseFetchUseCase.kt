/*
 * Fetches purchases for an order request by running FetchContinuation as the IO dispatcher block
 * against the repository, which must be a ChargeTransactionRepository. It then passes each value
 * of the resulting flow to MangoPayStatusFunction and collects those flows in order.
 */
package app.account

import app.order.ProductOrderRequest
import app.repository.PurchaseRepository
import app.sync.ChargeTransactionRepository
import app.sync.FetchContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.withContext

class PurchaseFetchUseCase(
    val repository: PurchaseRepository,
) {
    suspend fun fetchPurchases(request: ProductOrderRequest) =
        (
            withContext(
                Dispatchers.IO,
                FetchContinuation(repository as ChargeTransactionRepository, request),
            )
        ).flatMapConcat(MangoPayStatusFunction(2, null) as suspend (Any?) -> Flow<Any?>)
}
