/*
 * Fetches application updates with a three-second limit, maps each one through the repository's
 * mapper and emits the mapped list when the returned flow is collected.
 */
package app.flows

import app.domain.AppUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Class for fetching application update
 */
internal class AppUpdateFlow(
    private val updater: AppUpdateRepository
) {
    operator fun invoke(): Flow<List<AppUpdate>> = flow {
        val result = mutableListOf<AppUpdate>()
        // A fetch still running after 3000 ms is cancelled and gives null instead of throwing.
        val updates = withTimeoutOrNull(3000L) { FetchAppUpdates(updater.api)() }
        if (updates != null) {
            updates.forEach {
                result.add(updater.appUpdateMapper.map(it))
            }
        } else {
            emit(emptyList())
        }
        emit(result)
    }
}
