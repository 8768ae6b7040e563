// Written from its callers (LocationsCollector posts it when no map filter is active; MapUiEventHandler shows the disabled filter button).
package events

import app.ui.event.LocationEvent

/**
 * A singleton that carries no data, so every post is the same instance.
 */
object DisableFilterIcon : LocationEvent()
