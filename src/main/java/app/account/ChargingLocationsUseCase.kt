/*
 * Reads charging locations through the settings updater and hands the resulting flow, with the
 * filter and 1, to ChargingFilterFlow for the caller.
 */
package app.account

import app.sync.SettingsUpdater
import com.draririo.ev.msp.domain.models.ChargingLocationFilter
import kotlinx.coroutines.flow.Flow

class ChargingLocationsUseCase(val repository: SettingsUpdater) {

  val logger = org.slf4j.LoggerFactory.getLogger(this::class.java.simpleName)

    suspend fun fetchLocations(chargingLocationFilter: ChargingLocationFilter?): Flow<*> {
        logger.debug("Fetching locations.")

        // A null filter or a null flag sends false.
        val locations = repository.saveSettings(chargingLocationFilter?.showExternalLocation ?: false, false, emptyList<String>())
        return ChargingFilterFlow(locations as Flow<*>, chargingLocationFilter, 1)
    }
}
