/*
 * Asks the gateway API for an EVSE using the given key and value.
 */
package app.flows

internal class PairRequestFlow(
    private val gateway: ChargingStationRepository,
    private val key: String,
    private val value: String,
) {

    suspend operator fun invoke() = gateway.api.getEvse(key, value)
}
