// Written from their callers (ChargingLocationFilterStateHandler launches filterViewModel.fetchConnectorsType(); ChargingLocationFilterAction and
// ConnectorClickListener copy the filter with named arguments): the filter screen's loads and the Kotlin copy of the Java filter model.
package app.ui3

import app.charging.uimodel.ConnectorUiModel
import app.domain.ConnectorType
import app.flows.ChargingConnectorRepository
import app.flows.ConnectorTypesLoad
import app.ui.adapters.ConnectorSelectorAdapter
import app.main.ErrorMessageMapper
import app.result.Success
import app.ui.event.DisplayErrorMessageText
import app.ui.event.UpdateFilterValueState
import app.viewmodel.ChargingLocationViewModel
import com.draririo.ev.msp.domain.models.ChargingLocationFilter
import events.ConnectorsLoaded
import events.PowersLoaded
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single

/** The filter with the given fields replaced (the others kept). */
fun ChargingLocationFilter.copy(
    connectorPreferences: List<*> = this.connectorPreferences,
    filterEnabled: Boolean = this.filterEnabled,
): ChargingLocationFilter = ChargingLocationFilter(
    minimalPower, connectorPreferences, availableEnabled, showExternalLocation, filterEnabled, parkingRestrictions, showPrivateLocation,
)

/**
 * Loads the connector types (F1 references/infra/connectors/types) as tiles, then the powers (C3 infra/powers) for the slider, then
 * shows the filter the screen opened with on them. A failed connector load is shown as an error; the powers and the filter still follow.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ChargingLocationViewModel.fetchConnectorsType() {
    // The filter the screen opened with: the slider writes its first power into the filter as soon as it gets the powers.
    val current = filter
    // The repository is fetched from the Koin container at each call, and the call throws if no
    // ChargingConnectorRepository is registered.
    val repository = getKoin().get<ChargingConnectorRepository>()
    // single() throws unless the flow emits exactly one list. Zero or several emissions, like an
    // exception from the load itself, therefore end in onFailure and show the error message.
    runCatching { flow<ArrayList<Any>> { ConnectorTypesLoad(this, repository) }.single() }
        .onSuccess { types -> pending.setValue(ConnectorsLoaded(types.map { ConnectorUiModel((it as ConnectorType).code) })) }
        .onFailure { pending.setValue(DisplayErrorMessageText(ErrorMessageMapper.toMessageResId(it))) }
    // An exception from fetchPowers, or an empty flow that makes first() throw, becomes null, so
    // no powers are posted.
    val powers = runCatching { fetchPowers.fetchPowers().first() }.getOrNull()
    // Only a Success result posts the powers; a failed result or null goes straight on to the
    // filter.
    if (powers is Success<*>) pending.setValue(PowersLoaded(powers.value as List<Int>))
    // Posts the filter captured before the loads rather than the current one, which the slider may
    // have changed on receiving PowersLoaded.
    pending.setValue(UpdateFilterValueState(current))
}

/** The tiles are redrawn after the connectors or the selection changed ([count] tiles). */
@Suppress("UNUSED_PARAMETER")
fun ConnectorSelectorAdapter.updateItemCount(count: Int) = notifyDataSetChanged()
