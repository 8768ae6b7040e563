// Written from its callers (LocationsCollector, when loading the locations failed; MapUiEventHandler shows messageRes).
package events

import app.ui.event.LocationEvent

/**
 * Unlike ShowError, messageRes is nullable, so the event may carry no message.
 */
data class ShowMessage(@JvmField val messageRes: Int?) : LocationEvent()
