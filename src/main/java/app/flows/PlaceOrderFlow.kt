/*
 * Places a pay-as-you-go order built from a payment callback and emits the placed order mapped to
 * the domain type.
 */
package app.flows

import app.domain.PlacedOrder
import app.payment.PaymentCallback
import com.draririo.ev.msp.api.models.PlacedOrderModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun placeOrderFlow(
    collector: FlowCollector<PlacedOrder>,
    repository: OrderRepository,
    paymentCallback: PaymentCallback
) {
    // Both the mapping and the API call run inside runWithRecovery. The result is cast to
    // PlacedOrderModel, so any other value throws ClassCastException before anything is emitted.
    val order = RecoveringInvoker.runWithRecovery {
        val model = repository.productOrderPayAsYouModelMapper.toModel(paymentCallback)
        repository.api.placePayAsYouGoOrder(model)
    } as PlacedOrderModel
    val response = repository.placedOrderModelMapper.toPlacedOrder(order)
    collector.emit(response)
}
