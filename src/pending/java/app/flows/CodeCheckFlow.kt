package app.flows

import kotlinx.coroutines.flow.FlowCollector

class CodeCheckFlow(
    private val service: BankCardRepository,
    private val code: String
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // Emits the result of isSuccessful, cast to Boolean, rather than the response body.
        val response = RecoveringInvoker.isSuccessful {
            service.api.terminateOrder(code)
        }
        collector.emit(response as Boolean)
    }
}
