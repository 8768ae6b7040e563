/*
 * Cancels one account's reservation through the order API, returning the result unchanged.
 */
package app.flows

class FetchByKey(private val repository: OrderRepository,
                 private val accountId: String) {
    suspend operator fun invoke() =
        repository.api.cancelReservation(accountId)
}
