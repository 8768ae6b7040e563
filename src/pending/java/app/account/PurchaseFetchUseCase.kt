package app.account

import app.payment.ProductOrderRequest
import app.repository.PurchaseRepository
import app.sync.ChargeTransactionRepository
import app.sync.FetchContinuation

/**
 * Fetches purchases for a product order request through the charge-transaction repository.
 */
class PurchaseFetchUseCase(
    val repository: PurchaseRepository,
) {
    suspend fun fetchPurchases(request: ProductOrderRequest) =
        c0.a_2.t(
            m7.s_2.Y(
                xg.e0_2.b,
                FetchContinuation(repository as ChargeTransactionRepository, request),
            ),
            MangoPayStatusFunction(2)
        )
}
