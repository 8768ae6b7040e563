/*
 * Fetches mandate data for the query on the IO dispatcher. It passes the resulting flow and a
 * SaveMandateHandler to c0.a_2.t, then collects what that returns into CollectProductsCollector,
 * all against the same holder.
 */
package app.viewmodel

import app.account.SuspendUserFetch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CollectProductsCoroutine(
    private val state: LoadDataCoroutineHolder,
    private val query: String,
) : suspend CoroutineScope.() -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        val currentState = this.state
        val saveBacsMandate = currentState.saveBacsMandate
        // withContext moves only the SuspendUserFetch block to Dispatchers.IO and returns to the
        // caller's context before the next step.
        val mandateFlow = withContext(Dispatchers.IO, SuspendUserFetch(saveBacsMandate, query, null))
        val result = c0.a_2.t(mandateFlow, SaveMandateHandler(currentState, null))
        result.collect(CollectProductsCollector(currentState, 0))
    }
}
