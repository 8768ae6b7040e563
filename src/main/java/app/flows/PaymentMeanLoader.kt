/*
 * Fetches one payment mean of an account by both IDs through runWithRecovery, maps the response
 * and emits it once.
 */
package app.flows

import app.domain.PaymentMean
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<PaymentMean>.loadPaymentMean(
  repository: AccountRepository,
  accountId: String,
  paymentMeanId: String,
) {
  val result = RecoveringInvoker.runWithRecovery {
    repository.api.getPaymentMean(accountId, paymentMeanId)
  }
  emit(repository.paymentMeanModelMapper.mapPaymentMean(result))
}
