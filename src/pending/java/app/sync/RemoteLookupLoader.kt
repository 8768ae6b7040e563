/*
 * Fetches the purchase for a payment order id through the charge repository's remote source and
 * maps it to a payment transaction model, emitting Result.Error on failure.
 */
package app.sync

import app.flows.OrderRepository
import app.result.Result
import kotlinx.coroutines.flow.catch

class RemoteLookupLoader(
    private val owner: ChargeTransactionRepository,
    private val paymentOrderId: String
) {
    suspend fun load() =
        (owner.remoteDataSource as OrderRepository)
            .getPurchase(paymentOrderId)
            .wrapResults { PaymentTransactionModelMapper.fromModel(it) }
            .catch { emit(Result.Error(it)) }
}
