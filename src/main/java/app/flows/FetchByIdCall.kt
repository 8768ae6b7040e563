/*
 * Fetches the platform configuration for the given key from the repository API.
 */
package app.flows

internal suspend fun fetchByIdCall(repository: ChargingConnectorRepository, key: String) = repository
.api.getPlatformConfig(key)
