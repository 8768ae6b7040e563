// Written from its callers (CreateAccountLambda: the card-registration flow `.catch(CreateAccountResultLambda())`; its values are a Pair
// of a Result and the 3-D Secure page, as HistoryFilterContinuation reads them).
package app.account

import app.result.Failure
import kotlinx.coroutines.flow.FlowCollector

/** A card registration that fails on the way ends as one Pair(Failure(error), no page). */
class CreateAccountResultLambda : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Acts as a catch handler: whatever error stops the upstream flow, the collector receives one
     * Pair of Failure(null, error) and a null page, and the flow then completes normally.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(Pair(Failure(null, error), null))
    }
}
