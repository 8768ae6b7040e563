/*
 * Asks the remote source to delete the account for the given email and returns its flow. Loading
 * comes first, and an upstream error ends the flow as a Failure item.
 */
package app.sync

import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class DeleteAccountFlow(
    private val repository: AccountRepositoryContract,
    private val email: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        return repository.remoteSource.deleteAccount(email = email)
            .onStart { emit(Loading) }
            .catch { emit(Failure(it)) }
    }
}
