/*
 * Places a product order by running ProductOrderCall with the request through runWithRecovery,
 * then emits the result mapped to a PlacedOrder.
 */
package app.flows

import app.domain.PlacedOrder
import app.order.ProductOrderRequest
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<PlacedOrder>.mapPlacedOrder(
  repository: OrderRepository,
  orderRequest: ProductOrderRequest,
) {
  val result = RecoveringInvoker.runWithRecovery {
    ProductOrderCall(repository, orderRequest)
  }
  emit(repository.placedOrderModelMapper.toPlacedOrder(result))
}
