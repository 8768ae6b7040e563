/*
 * Calls the order API's terminatePayAsYouGo with the key and name and returns its result as is.
 */
package app.flows

class ValueLookupCall(
    private val service: OrderRepository,
    private val key: String,
    private val name: String
) {
    suspend operator fun invoke(): Any? =
        service.api.terminatePayAsYouGo(key, name)
}
