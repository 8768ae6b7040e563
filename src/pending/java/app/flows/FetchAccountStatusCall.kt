/*
 * Forwards the account status request for userId to api.
 */
package app.flows

internal suspend fun ChargingStationRepository.fetchAccountStatusCall(userId: String) = api.getAccountStatus(userId)
