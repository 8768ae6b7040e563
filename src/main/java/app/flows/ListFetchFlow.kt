/*
 * Fetches the powers for a key through the recovery wrapper and emits them as one list of
 * integers.
 */
package app.flows

import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun listFetchFlow(
    collector: FlowCollector<List<Int>>,
    repository: ChargingStationRepository,
    key: String
) {
    collector.emit(RecoveringInvoker.runWithRecovery { repository.api.getPowers(key) } as List<Int>)
}
