// Written from its callers (ChargeRetrySuspend, with no signed-in user; FavoriteUiEventHandler then shows the sign-in empty view).
package app.ui.event

/**
 * A Kotlin object: a single instance with no data, matched by type.
 */
object HistoryFilterContinuation : FavoritesEvent()
