// Written from its callers (ChargingMapViewModel.saveSearch): a search picked by its viewport.
package app.ui.event

/**
 * An untyped list whose items may be null, compared by value.
 */
data class PredictionsLoaded(@JvmField val viewPort: List<Any?>)
