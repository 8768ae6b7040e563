// Written from its callers (LocationsCollector posts it after a refresh the user asked for; MapUiEventHandler resets the search).
package events

import app.ui.event.LocationEvent

/**
 * A data-free singleton; the handler decides what resetting the search clears.
 */
object ResetSearch : LocationEvent()
