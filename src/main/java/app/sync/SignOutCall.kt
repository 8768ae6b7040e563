// Written from its caller (app/sync/ClearLocationsFlow.kt: `repository.remoteSource.clearLocations()` on the AuthRepository's
// remote source, collected by UserAuthenticationFlow whose collector clears the tokens and the cached user on a Success).
package app.sync

import app.result.Result
import app.result.Success
import domain.AuthRepositoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The sign-out step of the auth remote source (first-commit callers name it clearLocations). The backend has no
 * sign-out call, so it asks nothing of the network and reports one Success; the tokens are dropped by the collector.
 */
fun AuthRepositoryContract.clearLocations(): Flow<Result<Unit>> = flow { emit(Success(Unit)) }
