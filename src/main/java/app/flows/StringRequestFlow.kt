/*
 * Fetches one transaction from the gateway API by the given key.
 */
package app.flows

internal class StringRequestFlow(
    private val gateway: OrderRepository,
    private val key: String,
) {

    suspend operator fun invoke() = gateway.api.getTransaction(key)
}
