package app.sync

import app.domain.LocationUpdate
import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class UpdateLocationFlow(
    private val repository: AccountRepository,
    private val label: String,
    private val location: LocationUpdate
) {
    /**
     * The scope parameter is never used here.
     */
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        // The label is passed as the id. Loading comes first, and a thrown error ends the flow as
        // a Failure item.
        return repository.remoteSource.updateLocation(
            id = label,
            location = location
        )
            .onStart { emit(Loading) }
            .catch { emit(Failure(it)) }
    }
}
