/*
 * Wraps the payment check for one customer and card token in a cold flow that emits the Boolean
 * verdict returned by RecoveringInvoker.isNoContent.
 */
package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

class BooleanCheckCall(
    private val customerId: String,
    private val cardToken: String,
    private val repository: AccountRepository
) {
    fun asFlow(): Flow<Boolean> = flow {
        val ok = RecoveringInvoker.isNoContent { PaymentCheckCall(customerId, cardToken, repository)() }
        emit(ok)
    }
}
