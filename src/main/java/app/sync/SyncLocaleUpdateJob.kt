// Written from its callers (app/sync/UserInfoLoadFlow: `new SyncLocaleUpdateJob(holder, accountId, null)` gets the saved language and hands
// back the flow of the user's contracts; UserContractUseCase reads it through app/account/HolderLoads.loadUserOffers): the contracts of the
// account (GET accounts/{id}/contracts, app/flows/FetchUserContracts) in that language.
package app.sync

import app.flows.fetchUserContracts
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * A missing language is passed as an empty string: Loading, a Failure or Success(null) all yield
 * "". A Success holding a non-String throws ClassCastException in invoke itself, before the flow
 * exists, so catchAsFailure does not turn it into a Failure.
 */
class SyncLocaleUpdateJob(
    private val holder: UserInfoHolder,
    private val accountId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Flow<Any?> {
    /** [language]: the saved language as UserCacheStore gives it (Success(code or null)). Success(list of UserContract) or one Failure. */
    override suspend fun invoke(language: Any?): Flow<Any?> =
        catchAsFailure(holder.remoteDataSource.fetchUserContracts(accountId, (language as? Success<*>)?.value as String? ?: "").map { Success(it) })
}
