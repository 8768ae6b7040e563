/*
 * Refreshes the map's favourite locations. When there is no user name it posts an empty favourites
 * list right away; otherwise it collects all stored locations into PaymentInfoCollector.
 */
package app.viewmodel

import app.ui.event.UpdateRecentFavorites
import kotlinx.coroutines.CoroutineScope

internal class SyncPredictionsCoroutine(
    private val viewModel: ChargingMapViewModel,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        // Checking the user name first means no location request is made when it is null.
        if (this.viewModel.fetchUserId.getUserName() == null) {
            this.viewModel.events.setValue(UpdateRecentFavorites(emptyList<Any>()))
        } else {
            val result = this.viewModel.fetchUserFavoriteLocations.getAllLocations()
            result.collect(PaymentInfoCollector(this.viewModel, 1))
        }
    }
}
