// Written from its callers (PaymentInfoCollector posts the user's full favourite list on the map's events).
package app.ui.event

/**
 * LocationEvent carrying the whole favourite list as an untyped List<*>.
 */
data class UpdateFavoriteList(@JvmField val favorites: List<*>) : LocationEvent()
