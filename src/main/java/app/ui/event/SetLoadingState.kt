// Written from its callers (ChargeRetrySuspend posts it around the favourites load; FavoriteUiEventHandler reads isLoading).
package app.ui.event

/**
 * Favourites event whose isLoading flag is true before the favourites load and false after it.
 */
data class SetLoadingState(@JvmField val isLoading: Boolean) : FavoritesEvent()
