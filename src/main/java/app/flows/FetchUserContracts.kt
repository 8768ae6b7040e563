/*
 * Builds a cold flow that loads contract models through RecoveringInvoker, maps each one to a
 * UserContract and emits them as a single list; nothing runs until the flow is collected.
 */
package app.flows

import com.draririo.ev.msp.api.models.account.UserContractModel
import com.draririo.ev.msp.domain.models.account.UserContract
import unnamed.RecoveringInvoker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ContractRepository.fetchUserContracts(
    maspId: String,
    contractId: String
): Flow<List<UserContract>> =
    flow {
        val result = mutableListOf<UserContract>()

        val models = RecoveringInvoker.runWithRecovery {
            fetchContractCall(maspId, contractId)
        } as Iterable<UserContractModel>
        models.forEach { contractModel ->
            // contracts that cannot be mapped are skipped
            try {
                result.add(mapper.toUserContract(contractModel))
            } catch (e: NullPointerException) {
            }
        }
        // The list is emitted once, even when it is empty; for example, three models with one
        // failed mapping give a two-item list.
        emit(result)
    }
