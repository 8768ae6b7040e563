/*
 * Asks the contract API for the status of one reference, sending the account ID as the user ID.
 */
package app.flows

class RequestStatus(
    private val repository: ContractRepository,
    private val accountId: String,
    private val reference: String
) {
    suspend operator fun invoke() =
        repository.api.requestStatus(
            userId = accountId,
            identifier = reference
        )
}
