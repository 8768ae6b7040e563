// Written from its caller (the search lambda of ChargingMapViewModel, `new DelayedRequest(viewModel, query, null)` launched
// in the view model's scope for a query of more than two characters): after a short pause (a newer query cancels it), the
// place search of the map (fetchSearchPlaces: the Mapbox places merged with the loaded locations, the favourites and
// the recent searches that match the query) and its list shown through PaymentInfoCollector's place kind (3).
package app.viewmodel

import app.result.Success
import com.draririo.ev.msp.domain.models.Predictions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * One instance serves one query.
 */
class DelayedRequest(
    private val viewModel: ChargingMapViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Posts nothing until the pause ends and the search returns a Success.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // If this job is cancelled during the 300 ms, delay throws and the search is never made.
        delay(300)
        // Two empty lists fill the second and third arguments, and only Predictions entries of the
        // recent searches are passed. Only Success values reach PaymentInfoCollector kind 3; any
        // other result posts nothing.
        viewModel.fetchSearchPlaces.fetchLocations(
            query, emptyList(), emptyList(), viewModel.locations, viewModel.recentSearches.filterIsInstance<Predictions>(),
        ).collect { result ->
            if (result is Success<*>) PaymentInfoCollector(viewModel, 3).emit(result.value)
        }
    }
}
