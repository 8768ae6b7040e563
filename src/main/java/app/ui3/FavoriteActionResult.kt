// Written from its caller (ResultListenerWrapper kind 9: FavoriteFragment's listener for the favourite menu's ARG_FAVORITE_KEY result):
// the chosen action on one favourite.
package app.ui3

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.charging.uimodel.FavoriteActionAssociated
import app.charging.uimodel.FavoriteMenuItem
import app.charging.uimodel.LocationFavoriteUiModel
import app.ui.event.OpenMap
import app.ui.event.ViewLocationState
import app.viewmodel.FavoritesViewModel
import com.draririo.ev.msp.fragments.FavoriteFragment
import kotlinx.coroutines.launch

/**
 * Applies the action chosen in a favourite's menu. Viewing or navigating posts an event on the
 * view model's pending value. Adding or removing calls the backend in the view model's scope and
 * then reloads the favourites.
 */
fun applyFavoriteAction(fragment: FavoriteFragment, result: Bundle) {
    // A result bundle without a FavoriteActionAssociated, whether absent or of another type, is
    // ignored.
    val request = FragmentArgs.getFavoriteAction(result) as? FavoriteActionAssociated ?: return
    // The cast throws if the fragment's view model is not a FavoritesViewModel.
    val viewModel = fragment.getViewModel() as FavoritesViewModel
    when (request.action) {
        FavoriteMenuItem.VIEW_FAVORITE -> viewModel.pending.value = ViewLocationState(request.locationId)
        // Navigation takes the coordinates from the loaded list, so a location id that is not in
        // that list posts nothing.
        FavoriteMenuItem.START_NAVIGATION -> viewModel.favorites.filterIsInstance<LocationFavoriteUiModel>()
            .firstOrNull { it.id == request.locationId }
            ?.let { viewModel.pending.value = OpenMap(it.latitude, it.longitude) }
        else -> viewModel.viewModelScope.launch {
            // Adding posts a bookmark, removing sends the preferences without it; the list is then read again.
            val userId = viewModel.fetchUserId.getUserName() ?: return@launch
            // Only ADD_FAVORITE adds; every other action that reaches this branch, such as
            // removal, takes the update path.
            val change = if (request.action == FavoriteMenuItem.ADD_FAVORITE) {
                viewModel.manageFavorite.createPaymentMeans(request.locationId, userId)
            } else {
                viewModel.manageFavorite.updatePaymentMeans(request.locationId, userId)
            }
            // The flow does nothing until it is collected. Collecting it to completion makes the
            // change finish before the list is reloaded.
            change.collect { }
            viewModel.refreshFavorites()
        }
    }
}
