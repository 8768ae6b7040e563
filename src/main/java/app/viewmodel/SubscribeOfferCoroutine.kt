/*
 * Submits a product order through the offer subscription use case and collects each result into a
 * SubscribeResultCollector, which is given the payment id along with the view model.
 */
package app.viewmodel

import app.order.ProductOrderRequest
import kotlinx.coroutines.CoroutineScope

internal class SubscribeOfferCoroutine(
    private val state: PaymentViewModel2,
    private val request: ProductOrderRequest,
    private val paymentId: String,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        val subscribeFlow = this.state.subscribeToAnOffer.subscribe(this.request)
        val collector = SubscribeResultCollector(this.state, this.paymentId, 1)
        subscribeFlow.collect(collector)
    }
}
