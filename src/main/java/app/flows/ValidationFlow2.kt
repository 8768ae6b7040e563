/*
 * Posts a badge request and emits, as a single Boolean, the verdict RecoveringInvoker.isSuccessful
 * gives on that call.
 */
package app.flows

import app.models.PostBadge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

class ValidationFlow2(
    private val repository: ConfigRepository,
    private val request: PostBadge
) {
    fun asFlow(): Flow<Boolean> = flow {
        emit(RecoveringInvoker.isSuccessful { postBadgeCall(repository, request) })
    }
}
