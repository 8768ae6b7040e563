package app.flows

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the billing document result; the token decides vendor or default lookup inside
 * PaymentTokenFlow.
 */
suspend fun FlowCollector<String>.TokenFlow(merchantId: String, registrationRepository: RegistrationRepository, orderId: String, token: String?) =
    emit(
        RecoveringInvoker.runWithRecovery {
            PaymentTokenFlow(
                token, registrationRepository, merchantId, orderId
            )
        }
    )
