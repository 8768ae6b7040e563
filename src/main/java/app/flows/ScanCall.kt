/*
 * Searches charging stations by EVSE id and returns the untyped API result.
 */
package app.flows

internal suspend fun ScanCall(
    apiClient: ChargingStationRepository,
    evseId: String,
): Any? {
    return apiClient.api.searchStations(evseId)
}
