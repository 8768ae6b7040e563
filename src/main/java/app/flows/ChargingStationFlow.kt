/*
 * Fetches one charging station by its id when the flow is collected, running the API call inside
 * RecoveringInvoker.runWithRecovery and emitting the mapped station once.
 */
package app.flows

import app.domain.ChargingStation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

/**
 * Class containing fetching charging stations
 */
internal class ChargingStationFlow(
    private val gateway: ChargingStationRepository,
    private val stationId: String
) {
    operator fun invoke(): Flow<ChargingStation> = flow {
        val it = gateway.chargingStationModelMapper.mapChargingStation(RecoveringInvoker.runWithRecovery {
            gateway.api.getChargingStation(stationId)
        })
        emit(it)
    }
}
