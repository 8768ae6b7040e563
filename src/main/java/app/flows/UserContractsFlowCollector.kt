/*
 * Loads a customer's contracts for an aggregator through a recovering API call and emits them as
 * one list of domain contracts.
 */
package app.flows

import com.draririo.ev.msp.domain.models.account.UserContract
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

internal fun ContractRepository.userContractsFlow(
	customerId: String,
	aggregatorId: String,
) = flow {
	val result = mutableListOf<UserContract>()

	RecoveringInvoker.runWithRecovery(
		{
			api.getContracts(
				customerId,
				aggregatorId,
			)
		},
	).forEach { userContractModel ->
		try {
			// A NullPointerException while mapping drops only that contract; the rest still reach
			// the list.
			result.add(mapper.toUserContract(userContractModel))
		} catch (ex: NullPointerException) {
			// Contracts that cannot be mapped are skipped
		}
	}

	emit(result)
}
