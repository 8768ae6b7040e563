// Written from its callers (app/sync/AccountLoadFlow: `new ResolveLocaleUpdateJob(holder, accountId, null)` gets the saved language
// and hands back the flow of the location; app/viewmodel FetchLocationsCoroutine -> ReservationLambda kind 1 reads Success(Location)
// or Failure): one charging location by id in that language (ChargingApi.getLocation, GET infra/location/{locationId}).
package app.sync

import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker
import kotlin.coroutines.Continuation

/**
 * holder supplies both the API and the location mapper; locationId goes unchanged into the
 * location request.
 */
class ResolveLocaleUpdateJob(
    private val holder: SettingsUpdater,
    private val locationId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Flow<Any?> {
    /** [language] is the saved language as UserCacheStore gives it (Success(code or null)); the backend's default when unset. */
    override suspend fun invoke(language: Any?): Flow<Any?> = catchAsFailure(flow {
        // Loading, a Failure or Success(null) gives null and falls back to en-GB. A Success
        // holding a non-String throws ClassCastException, which catchAsFailure emits as a Failure
        // because the cast runs inside the flow.
        val code = (language as? Success<*>)?.value as String?
        val model = RecoveringInvoker.runWithRecovery { holder.remoteSource.api.getLocation(code ?: "en-GB", locationId) }
        // A mapper exception is caught the same way, so the flow emits exactly one Success or one
        // Failure.
        emit(Success(holder.remoteSource.locationMapper.toLocation(model)))
    })
}
