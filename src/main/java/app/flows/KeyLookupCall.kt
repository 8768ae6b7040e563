/*
 * Returns the order API's transaction history for the key directly, with no recovery or mapping.
 */
package app.flows

class KeyLookupCall(
    private val service: OrderRepository,
    private val key: String
) {
    suspend operator fun invoke(): Any? =
        service.api.getTransactionHistory(key)
}
