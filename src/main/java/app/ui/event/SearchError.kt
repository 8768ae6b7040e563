// Written from its callers (ChargingMapViewModel.saveSearch): a search that could not be placed, with its message.
package app.ui.event

/**
 * A data class, so errors with the same message id are equal.
 */
data class SearchError(@JvmField val errorMessageId: Int)
