/*
 * Maps the payment callback to the API's pay-as-you-go order model and places it as a reservation
 * order.
 */
package app.flows

import app.payment.PaymentCallback

class ProductOrderPayAsYouFlow(
    private val repository: OrderRepository,
    private val productRequest: PaymentCallback
) {
    suspend operator fun invoke() = repository.api.placeReservationOrder(
        repository.productOrderPayAsYouModelMapper.toModel(productRequest)
    )
}
