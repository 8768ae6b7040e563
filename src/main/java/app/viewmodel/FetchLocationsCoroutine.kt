/*
 * Logs a fetch message, then builds a locations flow by running AccountLoadFlow on the IO
 * dispatcher. It combines that flow with the favorite-status flow for the same query and passes
 * each pair of values to ReservationLambda. The class is itself a suspend function of a scope, so
 * it can be handed straight to a launch builder; invoke ignores the scope and calls run.
 */
package app.viewmodel

import app.sync.AccountLoadFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

class FetchLocationsCoroutine(
    private val repository: AccountViewModel2,
    private val query: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Accepts a continuation slot so callers that pass one can build the object; the continuation
     * is discarded.
     */
    constructor(repository: AccountViewModel2, query: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(repository, query)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        repository.fetchLocationById.logger.log(
            "Fetching locations."
        )
        val locationsFlow = repository.fetchLocationById.repository
            .let { repo ->
                withContext(
                    Dispatchers.IO,
                    AccountLoadFlow(repo, query, null) as suspend kotlinx.coroutines.CoroutineScope.() -> kotlinx.coroutines.flow.Flow<Any?>
                )
            }
        val paymentFlow = repository.manageFavorite.fetchPaymentMeansFor(query).isFavorite()
        // combine emits only after both flows have produced a value. The argument-less collect()
        // just drives the pipeline until both flows complete.
        combine(locationsFlow, paymentFlow, ReservationLambda(repository, null, 1) as suspend (Any?, Any?) -> Unit).collect()
    }
}
