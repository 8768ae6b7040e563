package app.flows

import app.domain.UserContract
import kotlinx.coroutines.flow.flow

/**
 * Emits one list after every contract has been attempted.
 */
internal fun ContractModelRepository.userContractsFlow(
	customerId: String,
	aggregatorId: String,
) = flow {
	val result = mutableListOf<UserContract>()

	safeCall(
		{
			accountApi.fetchContracts(
				customerId,
				aggregatorId,
			)
		},
	).forEach { userContractModel ->
		try {
			// Only NullPointerException from mapping drops a contract; other exceptions end the
			// flow.
			result.add(userContractModelMapper.toDomain(userContractModel))
		} catch (ex: NullPointerException) {
			// Contracts that cannot be mapped are skipped
		}
	}

	emit(result)
}
