/*
 * Fetches the app continuation update and maps each result with UpdateStatusMapper for this order
 * id and tag.
 */
package app.account

import app.flow.mapResult

class PreAuthStatusUpdater(
    val repository: BillingRepositoryHolder,
    val orderId: Int,
    val tag: String,
) {
    suspend fun update(): Any? {
        val flow = repository.repository.updateAppContinuation()
        return flow.mapResult(UpdateStatusMapper(orderId, tag))
    }
}
