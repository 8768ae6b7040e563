package app.account

import app.data.LocationsRepository
import com.draririo.ev.msp.domain.models.ChargingLocationFilter
import kotlinx.coroutines.flow.Flow

class ChargingLocationsUseCase(val repository: LocationsRepository) {

  val logger = xi.c_2.c(this::class.java.simpleName)

    suspend fun fetchLocations(chargingLocationFilter: ChargingLocationFilter?): Flow<*> {
        logger.b("Fetching locations.")

        // A null filter is treated as inactive; the other settings are always false and an empty
        // list.
        val locations = repository.saveSettings(chargingLocationFilter?.isActive ?: false, false, emptyList())
        return LocationFilterFlow(locations, chargingLocationFilter, 1)
    }
}
