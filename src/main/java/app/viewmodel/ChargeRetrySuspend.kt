// Written from its callers (FavoritesViewModel.refreshFavorites launches it; FavoriteUiEventHandler handles what it posts on
// `pending`): loads the signed-in user's favourite locations.
package app.viewmodel

import app.main.ErrorMessageMapper
import app.result.Failure
import app.result.Success
import app.ui.event.DisplayErrorMessageCode
import app.ui.event.DisplayFavoritesList
import app.ui.event.HistoryFilterContinuation
import app.ui.event.SetLoadingState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own: everything it reads and writes is on the view model.
 */
class ChargeRetrySuspend(private val viewModel: FavoritesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Without a signed-in user there is nothing to load: the screen asks the user to sign in.
        if (viewModel.fetchUserId.getUserName() == null) {
            // The posted value is HistoryFilterContinuation itself. The return comes before any
            // loading state is posted.
            viewModel.pending.value = HistoryFilterContinuation
            return
        }
        // Shown only for a signed-in user.
        viewModel.pending.value = SetLoadingState(true)
        // Collected to completion, and SetLoadingState(false) follows only after the flow ends. A
        // flow that never completes therefore leaves the loader up.
        viewModel.fetchLocationListFavorites.getAllLocations().collect { result ->
            when (result) {
                is Success<*> -> {
                    // The list screen shows each location as a LocationFavoriteUiModel (FavoritesListAdapter reads that type).
                    viewModel.favorites = (result.value as List<*>).map { app.charging.uimodel.LocationFavoriteUiModel(it as com.draririo.ev.msp.domain.models.Location) }
                    // Each Success replaces favorites wholesale before the list is posted. Every
                    // element is cast to Location, so any other element type throws.
                    viewModel.pending.value = DisplayFavoritesList(viewModel.favorites)
                }
                is Failure -> viewModel.pending.value = DisplayErrorMessageCode(ErrorMessageMapper.toMessageResId(result.error!!))
                else -> {}
            }
        }
        // Posted once, after the whole flow, not after each result.
        viewModel.pending.value = SetLoadingState(false)
    }
}
