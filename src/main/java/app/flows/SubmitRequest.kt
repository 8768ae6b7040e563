/*
 * Fetches an order by its reference code for one account, returning the API result unchanged.
 */
package app.flows

class SubmitRequest(private val repository: OrderRepository,
                    private val accountId: String,
                    private val reference: String) {
    suspend operator fun invoke() =
        repository.api.getOrderByCode(reference, accountId)
}
