/*
 * Loads locations for a query and a filter set, maps the internal section and then the external
 * one into a single list, and emits that list once, so internal entries come before external ones.
 */
package app.flows

import app.domain.DataSource
import com.draririo.ev.msp.domain.models.Location
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun LocationsLoad(result: FlowCollector<ArrayList<Location>>, repository: ChargingStationRepository,
    query: String, internalOnly: Boolean, externalOnly: Boolean, filters: List<String>) {
    val list = ArrayList<Location>()

    val locations = RecoveringInvoker.runWithRecovery {
        repository.api.getLocations(query, internalOnly, externalOnly, filters)
    }

    // A null section is skipped, so a response with neither section emits an empty list.
    locations.internalLocations?.apply {
        for (e in this) {
            try {
                val location = repository.locationMapper.toLocation(e)
                // The copy tags each location with the section it came from (mask: every field but locationType kept).
                list.add(Location.copy(location, null, null, 0, DataSource.INTERNAL, 983039))
            } catch (n: NullPointerException) {
                // A location whose mapping throws NullPointerException is logged and left out, and
                // the rest of the section still loads.
                repository.logger.error("Error mapping", n)
            }
        }
    }

    locations.externalLocations?.apply {
        for (e in this) {
            try {
                val location = repository.locationMapper.toLocation(e)
                list.add(Location.copy(location, null, null, 0, DataSource.EXTERNAL, 983039))
            } catch (n: NullPointerException) {
                repository.logger.error("Error mapping", n)
            }
        }
    }

    result.emit(list)
}
