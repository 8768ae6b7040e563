/*
 * Emits the Boolean that RecoveringInvoker.isSuccessful reports for a password update run with the
 * given key and payload.
 */
package app.flows

import app.domain.PasswordPayload
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

internal suspend fun validationFlow(
    collector: FlowCollector<Boolean>,
    repository: AccountRepository,
    key: String,
    request: PasswordPayload
) {
    collector.emit(
        RecoveringInvoker.isSuccessful {
            PasswordUpdateFlow(repository, key, request)
        }
    )
}
