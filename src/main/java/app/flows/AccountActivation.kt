/*
 * Activates an account through the account API, mapping the activation data to its API model
 * first.
 */
package app.flows

import app.emsp.model.ActivationData

internal suspend fun OrderRepository.activateAccount(
	accountId: String,
	activationCode: String,
	activationData: ActivationData,
) = accountApi.activateAccount(
	accountId,
	activationCode,
	activationDataModelMapper.mapToModel(activationData),
)
