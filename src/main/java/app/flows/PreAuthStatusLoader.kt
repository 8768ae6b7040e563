/*
 * Requests pre-authorization of an order through runWithRecovery and emits the mapped status.
 */
package app.flows

import app.preauth.PreAuthStatus
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<PreAuthStatus>.loadPreAuthStatus(
  repository: OrderRepository,
  orderId: String,
  paymentMeanId: String,
  securityCode: String,
) {
  val response = RecoveringInvoker.runWithRecovery {
    // The API takes the security code before the payment mean ID, unlike this function's parameter
    // order.
    repository.api.preAuthorize(orderId, securityCode, paymentMeanId)
  }
  emit(
    repository.preAuthResponseModelMapper.toDomain(response),
  )
}
