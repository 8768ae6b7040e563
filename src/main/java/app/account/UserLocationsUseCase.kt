/*
 * Fetches the cached user's transactions by login and wraps the repository flow in a MappingFlow,
 * with a different mode for each query.
 */
package app.account

import com.draririo.ev.msp.domain.models.TransactionStatus
import app.repository.AccountRepository
import app.result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Retrieves entries of the current user, filtered by status.
 */
class UserLocationsUseCase(val repository: AccountRepository, val userCache: UserProvider) {

    /**
     * Asks only for the first in-progress transaction (page 0, size 1); with no user or no login
     * the returned flow is empty and emits nothing.
     */
    suspend fun getInProgressLocations(): Flow<Any?> = userCache.getUser()
            ?.login?.let {
            MappingFlow(
                repository.getTransactions(username = it, page = 0, size = 1, statuses = listOf(TransactionStatus.IN_PROGRESS)),
                this,
                0
            )
        }
            ?: emptyFlow()

    /**
     * Requests every status except UNKNOWN and REMOTE_INITIALIZED; unlike the in-progress query, a
     * missing user or login yields one Failure.
     */
    suspend fun getLocationsPage(page: Int, size: Int): Flow<Any?> = userCache.getUser()
            ?.login
            ?.let { username ->
                val statusFilter = TransactionStatus.values()
                        .filter { value ->
                            value != TransactionStatus.UNKNOWN &&
                                    value != TransactionStatus.REMOTE_INITIALIZED
                        }
                username
                        .let {
                            // Page and size go to the repository unchanged.
                            repository.getTransactions(it, page, size, statusFilter)
                        }
                        .let { MappingFlow(it, this, 1) }
            }
            ?: flowOf(Failure(null, NullPointerException("Should not be null")))
}
