/*
 * Defers a details fetch: invoke passes the stored name as the order reference number and request
 * as the current order reference.
 */
package app.account

import app.domain.UpdateOrder

internal class ServiceCallLambda(
        private val service: PaymentMeanUseCase,
        private val name: String,
        private val request: UpdateOrder
) {

    suspend operator fun invoke(): Any {
        return service.fetchDetails(orderRefNo = name, currentOrderReference = request)
    }

}
