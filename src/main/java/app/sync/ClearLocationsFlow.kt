/*
 * Runs the remote clear-locations call as a flow that emits Loading before the remote source's
 * items; an error thrown upstream becomes one final Failure item.
 */
package app.sync

import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class ClearLocationsFlow(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        return repository.remoteSource.clearLocations()
            .onStart { emit(Loading) }
            .catch { emit(Failure(error = it)) }
    }
}
