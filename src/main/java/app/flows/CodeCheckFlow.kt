/*
 * Runs the order API's terminateOrder call for the code inside RecoveringInvoker.isSuccessful and
 * emits that call's result, cast to Boolean, as the single value.
 */
package app.flows

import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

class CodeCheckFlow(
    private val service: OrderRepository,
    private val code: String
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val response = RecoveringInvoker.isSuccessful {
            service.api.terminateOrder(code)
        }
        collector.emit(response as Boolean)
    }
}
