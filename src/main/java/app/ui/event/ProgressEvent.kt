// Written from its callers (ReservationCleaner, StatusCollector post ProgressEvent(true/false); ProfileViewModel2's menu
// load ends with ProfileLoadingState(false)): a screen's loading started or ended.
package app.ui.event

/**
 * Open and not a data class, so a check for ProgressEvent also matches ProfileLoadingState, and
 * equality is by identity.
 */
open class ProgressEvent(@JvmField val isLoading: Boolean)

class ProfileLoadingState(isLoading: Boolean) : ProgressEvent(isLoading)
