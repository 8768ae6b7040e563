/*
 * Fetches the connector types from the remote source, maps each to a UI model and emits
 * Result.Error on failure.
 */
package app.sync

import app.result.Result
import kotlinx.coroutines.flow.catch

class DataRefreshLoader(
    private val owner: ReferenceReservationRepository
) {
    suspend fun load() =
        owner.remoteSource
            .getConnectorTypes()
            .wrapResults { it.connectorTypes.map(ConnectorTypesUiModelMapper::fromEntity) }
            .catch { emit(Result.Error(it)) }
}
