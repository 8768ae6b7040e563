// Written from its callers (RegisterCardLambda: the card-saving flow `.catch(FlowHandler(0))`, whose values are a Pair of a Result and
// the 3-D Secure page; PaymentMeanSaveLambda: `.catch(FlowHandler(1))`, whose values are Results).
package app.account

import app.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/** What a card flow emits when it fails: kind 0 a Pair(Failure, no page), any other kind a Failure, with the error that stopped it. */
class FlowHandler(val kind: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        // The emitted shape must match what the caught flow's collectors read. Kind 0 emits a Pair
        // whose second part is null; kind 1 or any other kind emits a bare Failure. The error is
        // never rethrown, so the flow completes after this one value.
        when (kind) {
            0 -> collector.emit(Pair(Failure(null, error), null))
            else -> collector.emit(Failure(null, error))
        }
    }
}
