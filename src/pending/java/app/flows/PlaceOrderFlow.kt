package app.flows

import app.domain.PlacedOrder
import app.payment.PaymentCallback
import com.draririo.ev.msp.api.models.PlacedOrderModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun placeOrderFlow(
    collector: FlowCollector<PlacedOrder>,
    repository: OrderRepository,
    paymentCallback: PaymentCallback
) {
    // Mapping runs inside the recovery block, so mapping failures get the same recovery as the
    // request.
    val order = RecoveringInvoker.runWithRecovery {
        val model = repository.productOrderPayAsYouModelMapper.map(paymentCallback)
        repository.api.placePayAsYouGoOrder(model)
    } as PlacedOrderModel
    val response = repository.placedOrderModelMapper.map(order)
    collector.emit(response)
}
