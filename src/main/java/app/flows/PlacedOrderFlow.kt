/*
 * Places a pay-as-you-go order with the payment callback, maps the returned model to a PlacedOrder
 * and emits it.
 */
package app.flows

import app.domain.PlacedOrder
import app.payment.PaymentCallback
import com.draririo.ev.msp.api.models.PlacedOrderModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun PlacedOrderFlow(
    flowCollector: FlowCollector<PlacedOrder>,
    orderRepository: OrderRepository,
    paymentStatus: PaymentCallback,
) {
    // A result that is not a PlacedOrderModel makes this cast throw, so nothing is emitted.
    val placedOrderModel = RecoveringInvoker.runWithRecovery { ProductOrderPayAsYouFlow(orderRepository, paymentStatus)() } as PlacedOrderModel
    val teslaReservation: PlacedOrder = orderRepository.placedOrderModelMapper.toPlacedOrder(placedOrderModel)

    flowCollector.emit(teslaReservation)
}
