/*
 * Sends an order update for one card number and emits the response converted to a
 * RegistrationCard.
 */
package app.flows

import app.domain.UpdateOrder
import com.draririo.ev.msp.domain.models.RegistrationCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

internal class RegistrationCardFlow2(
    private val service: OrderRepository,
    private val cardNumber: String,
    private val request: UpdateOrder
) {
    /**
     * The flow is cold: no update is sent until it is collected, and each new collection sends the
     * update again through RecoveringInvoker.runWithRecovery.
     */
    operator fun invoke(): Flow<RegistrationCard> {
        return flow {
            val it = service.registrationCardModelMapper.toRegistrationCard(RecoveringInvoker.runWithRecovery {
                service.updateOrderCall(cardNumber, request)
            })
            emit(it)
        }
    }
}
