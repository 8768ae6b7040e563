/*
 * Loads place search results and merges in the user's favourite locations when a user name is
 * known. With a user name, each value of the favourites flow goes to SubmitPaymentMeanJob, which
 * is given this use case. Without one, fetchFavoriteLocations runs with an empty favourites list.
 * That method wraps each search value in Success, turns a thrown error into a Failure, and passes
 * each result to MergePredictionsFunction.
 */
package app.account

import app.repository.Cache
import app.flows.FeaturesFlow
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.SessionRemoteSource
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.Predictions
import app.domain.SearchPlaces
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The repository must also be a SessionRemoteSource, because fetchFavoriteLocations casts it to
 * read remoteSource; any other Cache throws ClassCastException once the search flow is collected.
 */
class LocationFetchUseCase(
    val repository: Cache,
    val fetchUserId: UserNameProvider,
    val fetchLocationFromFavorite: LocationsUseCase,
) {

    // Without a known user no favorites are loaded.
    suspend fun fetchLocations(
        selectedId: String,
        selectedLocations: List<String>,
        selectedRegions: List<String>,
        allRegions: List<Location>,
        allLocations: List<Predictions>,
    ): Flow<Any?> =
        fetchUserId.getUserName()?.let {
            // flatMapConcat waits for each inner flow from SubmitPaymentMeanJob.run to finish
            // before it takes the next favourites value.
            fetchLocationFromFavorite.getAllLocations().flatMapConcat(
                @Suppress("UNCHECKED_CAST")
                SubmitPaymentMeanJob(
                    this,
                    selectedId,
                    selectedLocations,
                    selectedRegions,
                    allRegions,
                    allLocations
                )::run as suspend (Any?) -> Flow<Any?>
            )
        } ?: fetchFavoriteLocations(
            selectedId,
            selectedLocations,
            selectedRegions,
            allRegions,
            allLocations,
            emptyList()
        )

    /**
     * catch sits after map, so an error from the search or the mapping becomes one Failure(null,
     * error) that ends the search flow; errors inside MergePredictionsFunction's flows are not
     * caught here.
     */
    suspend fun fetchFavoriteLocations(
        selectedId: String,
        selectedLocations: List<String>,
        selectedRegions: List<String>,
        allRegions: List<Location>,
        allLocations: List<Predictions>,
        favorites: List<Location>,
    ): Flow<Any?> = (
        // The place search (the first commit's UpdatePaymentMeanFlow, left out: its call is app/flows/FeaturesFlow):
        // the query, the countries and the place types, as Success(SearchPlaces) or one Failure.
        flow<SearchPlaces> { FeaturesFlow((repository as SessionRemoteSource).remoteSource, selectedId, selectedLocations, selectedRegions)(this) }
            .map<SearchPlaces, Result<SearchPlaces>> { Success(it) }
            .catch { emit(Failure(null, it)) }
    ).flatMapConcat(
        @Suppress("UNCHECKED_CAST")
        (MergePredictionsFunction(this, allRegions, favorites, selectedId, allLocations, null) as suspend (Result<SearchPlaces>) -> Flow<Any?>)
    )
}
