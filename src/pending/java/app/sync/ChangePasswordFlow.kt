/*
 * Sends the old and new passwords to the remote data source and returns its flow. The flow emits
 * Loading first, and any upstream error becomes a final Failure item built from that error.
 */
package app.sync

import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class ChangePasswordFlow(
    private val repository: UserInfoHolder,
    private val oldPassword: String,
    private val newPassword: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        return repository.remoteDataSource.changePassword(
            oldPassword = oldPassword,
            newPassword = newPassword
        )
            .onStart { emit(Loading) }
            .catch { emit(Failure(it)) }
    }
}
