// Written from its callers (ChargingMapViewModel): shows or hides the loading state of the place search.
package app.ui.event

/**
 * Extends no event base, so it reaches only receivers typed on it or on Any.
 */
data class LoadingPredictions(@JvmField val isLoading: Boolean)
