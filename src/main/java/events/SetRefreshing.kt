// Written from its callers (LocationsCollector ends a refresh the user asked for with it; MapUiEventHandler reads refreshing).
package events

import app.ui.event.LocationEvent

/**
 * Carries the new refresh state; as a data class, equal values compare equal.
 */
data class SetRefreshing(@JvmField val refreshing: Boolean) : LocationEvent()
