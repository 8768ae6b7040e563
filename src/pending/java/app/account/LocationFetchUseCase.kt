package app.account

import app.repository.Cache
import app.sync.SessionRemoteSource
import app.sync.UpdatePaymentMeanFlow

/**
 * Builds the location selection, merging the user's favorites in when a user id is available.
 */
class LocationFetchUseCase(
    val repository: Cache,
    val fetchUserId: FetchUserId,
    val fetchLocationFromFavorite: LocationsUseCase,
) {

    // Without a known user no favorites are loaded.
    suspend fun fetchLocations(
        selectedId: String,
        selectedLocations: List<LocationDomain>,
        selectedRegions: List<RegionDomain>,
        allRegions: List<SubregionFilter>,
        allLocations: List<LocationDomain>,
    ) =
        fetchUserId.getUserId()?.let {
            // The favorites call runs first; its result feeds the merge with the same selection
            // arguments.
            c0.a_2.t(
                fetchLocationFromFavorite.getAllLocations(),
                SubmitPaymentMeanJob(
                    this,
                    selectedId,
                    selectedLocations,
                    selectedRegions,
                    allRegions,
                    allLocations
                )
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
     * Also reached with an empty favorites list when there is no user, so the merge must accept no
     * favorites.
     */
    suspend fun fetchFavoriteLocations(
        selectedId: String,
        selectedLocations: List<LocationDomain>,
        selectedRegions: List<RegionDomain>,
        allRegions: List<SubregionFilter>,
        allLocations: List<LocationDomain>,
        favorites: List<FavoriteIdLocationId>,
    ) = c0.a_2.t(
        m7.s_2.Y(
            xg.e0_2.b,
            UpdatePaymentMeanFlow(
                repository as SessionRemoteSource,
                selectedId,
                selectedLocations,
                selectedRegions
            )
        ),
        MergePredictionsFunction(this, allRegions, favorites, selectedId, allLocations)
    )
}
