/*
 * Fetches a payment mean through PaymentMeanFetch inside RecoveringInvoker.runWithRecovery. The
 * repository's mapper then maps the result, and the domain PaymentMean is emitted.
 */
package app.flows

import app.domain.PaymentMean
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<PaymentMean>.PaymentMeanFlow(
    paymentId: String, userId: String, cardRepository: AccountRepository
) = emit(
    RecoveringInvoker.runWithRecovery { PaymentMeanFetch(paymentId, userId, cardRepository) }
        .run {
            cardRepository.paymentMeanModelMapper.mapPaymentMean(this)
        }
)
