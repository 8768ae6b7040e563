/*
 * Runs the remote collect-locations call for the given sign-in request, emitting Loading first and
 * turning an upstream error into a final Failure item.
 */
package app.sync

import app.result.Failure
import app.result.Loading
import auth.UserSignIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class CollectRemoteLocationsFlow(
    private val repository: AuthRepository,
    private val request: UserSignIn
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        // This logs when invoke runs rather than when the flow is collected, so it appears even if
        // nothing collects.
        repository.logger.info("Collecting locations on remote")
        return repository.remoteSource.collectLocations(
            info = request
        )
            .onStart { emit(Loading) }
            .catch { emit(Failure(error = it)) }
    }
}
