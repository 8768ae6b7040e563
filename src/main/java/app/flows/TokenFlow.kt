/*
 * Emits the billing document string obtained by PaymentTokenFlow, run inside
 * RecoveringInvoker.runWithRecovery. The token decides which endpoint gets called.
 */
package app.flows

import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<String>.TokenFlow(merchantId: String, registrationRepository: MessageRepository, orderId: String, token: String?) =
    emit(
        RecoveringInvoker.runWithRecovery {
            // Arguments are reordered here, because PaymentTokenFlow takes token first and
            // merchantId third.
            PaymentTokenFlow(
                token, registrationRepository, merchantId, orderId
            )
        }
    )
