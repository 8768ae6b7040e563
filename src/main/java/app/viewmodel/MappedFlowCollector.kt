package app.viewmodel

import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
    private val delegate: FlowCollector<Any?>,
    private val target: Result<*>,
    private val mode: Int
) : FlowCollector<Any?>
{
    // Mode 0 re-emits the target's value as a new Success; other modes pair each flag with the target.
    override suspend fun emit(value: Any?) {
        when (mode) {
            // In mode 0 the incoming value is ignored, and the cast fails unless target is a
            // Success.
            0 -> delegate.emit(Success((target as Success<*>).value))
            else -> delegate.emit(Pair(value as Boolean, target))
        }
    }
}
