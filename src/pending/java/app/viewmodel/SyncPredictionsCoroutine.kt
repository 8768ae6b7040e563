package app.viewmodel

import app.ui.event.FavoritesLoaded
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that loads favorites for the map.
 */
internal class SyncPredictionsCoroutine(
    private val viewModel: ChargingMapViewModel,
) : suspend CoroutineScope.() -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        // With no signed-in user the favorites list is published as empty and no fetch is made.
        if (this.viewModel.userSession.currentUser() == null) {
            this.viewModel.mapEvents.setValue(FavoritesLoaded(emptyList()))
        } else {
            val queryList = this.viewModel.favoriteIds
            val result = this.viewModel.fetchFavorites.fetch(queryList)
            result.collect(ChargingMapCollector(this.viewModel, 1))
        }
    }
}
