/*
 * Emits one Boolean from RecoveringInvoker.isSuccessful for a ChannelUpdateContinuation built from
 * the account, the device key and a CanalModel with canal DESKTOP.
 */
package app.flows

import com.draririo.ev.msp.api.models.CanalModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun CanalEnableFlow(result: FlowCollector<Boolean>, accountId: String, deviceKey: String, repository: AccountRepository) {
    result.emit(RecoveringInvoker.isSuccessful(ChannelUpdateContinuation(repository, accountId, deviceKey,
        CanalModel(
            canal = "DESKTOP"
        )
    )))
}
