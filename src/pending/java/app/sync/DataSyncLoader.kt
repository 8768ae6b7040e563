/*
 * Fetches the account types from the remote source, maps each to a UI model and emits Result.Error
 * on failure.
 */
package app.sync

import app.result.Result
import kotlinx.coroutines.flow.catch

class DataSyncLoader(
    private val repository: ReferenceReservationRepository
) {
    suspend fun load() =
        repository.remoteSource
            .getAccountTypes()
            .wrapResults { it.accountTypes.map(AccountTypeUiModelMapper::fromEntity) }
            .catch { emit(Result.Error(it)) }
}
