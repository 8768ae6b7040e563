/*
 * Turns a payment callback into a pay-as-you-go order model, places it through RecoveringInvoker,
 * maps the response to a PlacedOrder and emits it once.
 */
package app.flows

import app.domain.PlacedOrder
import app.payment.PaymentCallback
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun PlacedOrderLoad(result: FlowCollector<PlacedOrder>, repository: OrderRepository, orderRequest: PaymentCallback) {
    result.emit(repository.placedOrderModelMapper.toPlacedOrder(RecoveringInvoker.runWithRecovery {
        repository.api.placeAuthenticatedPayAsYouGo(
            repository.productOrderPayAsYouModelMapper.toModel(
                orderRequest
            )
        )
    }))
}
