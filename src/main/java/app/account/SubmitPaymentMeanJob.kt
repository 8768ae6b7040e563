/*
 * Feeds an initial location result into fetchFavoriteLocations, passing the five constructor
 * values in their declaration order and a location list as the last argument.
 */
package app.account

import app.result.Failure
import app.result.Loading
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.Predictions
import kotlinx.coroutines.flow.Flow

internal class SubmitPaymentMeanJob(
    private val locations: LocationFetchUseCase,
    private val shouldRegisterCard: String,
    private val list1: List<String>,
    private val list2: List<String>,
    private val list3: List<Location>,
    private val list4: List<Predictions>
) {

    /**
     * Success passes its own locations, while Failure and Loading both pass an empty list, so the
     * fetch runs whatever the first lookup returned.
     */
    suspend fun run(initialResult: Result<List<Location>>): Flow<Any?> =
        when (initialResult) {
            is Success -> locations.fetchFavoriteLocations(
                shouldRegisterCard, list1, list2, list3, list4, initialResult.value
            )
            is Failure, Loading -> locations.fetchFavoriteLocations(
                shouldRegisterCard, list1, list2, list3, list4, listOf()
            )
        }

}
