// Written from its callers (LocationsCollector ends the first load of the map with it; MapUiEventHandler reads loading).
package events

import app.ui.event.LocationEvent

/**
 * Carries the new state of the indicator for the map's first load.
 */
data class ShowLoading(@JvmField val loading: Boolean) : LocationEvent()
