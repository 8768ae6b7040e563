// Written from their callers (ChargingLocationFilterStateHandler shows them; ChargingLocationFilterAction, ConnectorClickListener and the
// filter loads in app/ui3/ChargingLocationFilterLoads.kt post them on ChargingLocationViewModel.pending): the map filter screen's events.
package events

import app.charging.uimodel.ConnectorUiModel
import app.ui.event.ChargingFilterAction
import com.draririo.ev.msp.domain.models.ChargingLocationFilter
import com.draririo.ev.msp.domain.models.ConnectorCode

/** The connector types the backend offers, as tiles. */
class ConnectorsLoaded(@JvmField val connectors: List<ConnectorUiModel>) : ChargingFilterAction()

/** The charging powers the backend has (kW), for the minimal-power slider. */
class PowersLoaded(@JvmField val powers: List<Int>) : ChargingFilterAction()

/** The filter options are ready to show (or hidden while loading). */
class FilterVisibility(@JvmField val isVisible: Boolean) : ChargingFilterAction()

/** Apply: back to the map with this filter. */
class OpenMapWithFilter(@JvmField val filter: ChargingLocationFilter) : ChargingFilterAction()

/** The selected connector types changed. */
class ConnectorPreferencesUpdated(@JvmField val connectorsPreferences: List<ConnectorCode>) : ChargingFilterAction()

/** A connector tile was toggled: the new selection. */
class ConnectorFilterChangedEvent(@JvmField val connectors: List<*>) : ChargingFilterAction()
