/*
 * Fetches one EVSE of a charging station through RecoveringInvoker and emits it once, mapped by
 * evseModelMapper.
 */
package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ChargingStationRepository.EvseModelFlow(
    chargingStationId: String, evseId: String
): Flow<Evse> = flow {
    val evseModel = RecoveringInvoker.runWithRecovery(
        EvseFetchRequest(this@EvseModelFlow, chargingStationId, evseId)
    )
    emit(evseModelMapper.map(evseModel))
}
