/*
 * Suspending call that fetches the reservation config from the repository's API.
 */
package app.flows

class DataFetchCall(
    private val repository: ChargingConnectorRepository
) {
    suspend operator fun invoke() = repository.api.getReservationConfig()
}
