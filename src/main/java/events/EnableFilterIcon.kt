// Written from its callers (LocationsCollector posts it when the map filter is active; MapUiEventHandler shows the enabled filter button).
package events

import app.ui.event.LocationEvent

/**
 * The counterpart of DisableFilterIcon: also a singleton with no state.
 */
object EnableFilterIcon : LocationEvent()
