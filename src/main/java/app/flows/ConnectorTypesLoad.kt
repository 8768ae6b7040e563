/*
 * Fetches connector types through RecoveringInvoker, maps each one to the domain type and emits
 * the mapped list once. An entry whose mapping throws NullPointerException is logged and dropped.
 */
package app.flows

import com.draririo.ev.msp.api.models.ConnectorCodeModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun ConnectorTypesLoad(result: FlowCollector<ArrayList<Any>>, repository: ChargingConnectorRepository) {
    val list = ArrayList<Any>()

    val connectorTypes = RecoveringInvoker.runWithRecovery {
        repository.api.getConnectorTypes()
    }

    // Only the first successfully mapped T2 / T2S connector type is kept
    var processOne = false
    for (connectorType in connectorTypes) {
        try {
            // Types other than T2 and T2S always pass; a T2 or T2S passes only while none has been
            // mapped yet, so [T2, CCS, T2S] yields [T2, CCS].
            if ((connectorType.code != ConnectorCodeModel.T2 && connectorType.code != ConnectorCodeModel.T2S) || processOne.not()) {
                if (connectorType.code == ConnectorCodeModel.T2 || connectorType.code == ConnectorCodeModel.T2S) {
                    list.add(repository.connectorTypeMapper.toConnectorType(connectorType))
                    processOne = true
                    continue
                }

                list.add(repository.connectorTypeMapper.toConnectorType(connectorType))
            }
        } catch (n: NullPointerException) {
            repository.logger.error("Error mapping", n)
        }
    }

    result.emit(list)
}
