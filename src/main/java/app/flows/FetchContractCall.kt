/*
 * Forwards a contract lookup for a masp id and contract id to api.
 */
package app.flows

internal suspend fun ContractRepository.fetchContractCall(
    maspId: String,
    contractId: String
) = api.getContracts(maspId, contractId)
