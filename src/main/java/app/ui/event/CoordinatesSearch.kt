// Written from its callers (ChargingMapViewModel.saveSearch): a search picked by its coordinates.
package app.ui.event

/**
 * Equality compares both Doubles exactly, so positions that are only nearly equal differ.
 */
data class CoordinatesSearch(@JvmField val latitude: Double, @JvmField val longitude: Double)
