// Written from its callers (LocationsCollector, when the backend failed with a server error; MapUiEventHandler shows errorRes in a dialog).
package events

import app.ui.event.LocationEvent

/**
 * errorRes is an Int resource id, not a message string.
 */
data class ShowError(@JvmField val errorRes: Int) : LocationEvent()
