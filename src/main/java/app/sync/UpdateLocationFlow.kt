package app.sync

import app.domain.PasswordPayload
import app.flows.PasswordUpdateFlow
import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import unnamed.RecoveringInvoker

class UpdateLocationFlow(
    private val repository: UserAccountRepositoryImpl,
    private val label: String,
    private val location: PasswordPayload
) {
    /**
     * The scope parameter is never used here.
     */
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        // The label is passed as the id. Loading comes first, and a thrown error ends the flow as
        // a Failure item.
        // The remote call is the password update (PUT accounts/password/{label}), told as Success(true/false).
        return flow { emit(RecoveringInvoker.isSuccessful { PasswordUpdateFlow(repository.remoteSource as app.flows.AccountRepository, label, location) }) }.wrapResults { it }
            .onStart { emit(Loading) }
            .catch { emit(Failure(error = it)) }
    }
}
