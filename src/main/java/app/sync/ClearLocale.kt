// Written from its caller (app/viewmodel/LoadDataCoroutine: withContext(IO, ClearLocale(repository, null))): the flow of
// the reservation settings in the saved language, which ReferenceReservationRepository's LoadUserInformationFlow builds.
package app.sync

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Builds a fresh LoadUserInformationFlow on each call and runs it with the caller's scope, so
 * every invocation starts a new load; completion is never kept.
 */
class ClearLocale(
    private val repository: ReferenceReservationRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Flow<Any?> {
    /**
     * The cast checks only that the object is a function of that arity. Its return type is not
     * checked, so a wrong element type shows up only where values are read.
     */
    override suspend fun invoke(scope: CoroutineScope): Flow<Any?> =
        @Suppress("UNCHECKED_CAST") (LoadUserInformationFlow(repository, null) as suspend (CoroutineScope) -> Flow<Any?>)(scope)
}
