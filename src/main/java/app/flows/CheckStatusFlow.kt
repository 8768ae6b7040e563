/*
 * Requests the status of a reference for an account via RequestStatus and emits, once per
 * collection, the Boolean that isNoContent derives from that call.
 */
package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckStatusFlow(
    private val repository: ContractRepository,
    private val accountId: String,
    private val reference: String
) {
    suspend operator fun invoke(): Flow<Boolean> = flow {
        emit(unnamed.RecoveringInvoker.isNoContent {
            RequestStatus(repository, accountId, reference).invoke()
        })
    }
}
