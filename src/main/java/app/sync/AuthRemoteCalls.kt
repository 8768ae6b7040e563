// Written from its caller (app/sync/CollectRemoteLocationsFlow.kt: `repository.remoteSource.collectLocations(info = UserSignIn)`, the
// sign-in on the AuthRepository's remote source app.flows.AuthRepository; the first-commit caller names it so; the sign-out's
// clearLocations() is in SignOutCall.kt).
package app.sync

import app.flows.AuthRepository as AuthRemoteSource
import app.result.Result
import app.result.Success
import auth.UserSignIn
import com.draririo.ev.msp.api.models.auth.AuthenticationModel
import domain.AuthRepositoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

/**
 * The sign-in of the auth remote source: an OAuth2 password grant (AuthApi auth/token) with the user's login and password. A token
 * answer is stored (the model under USER_TOKEN_KEY, its refresh token under USER_REFRESH_TOKEN_KEY) and emitted as one Success; a
 * refused sign-in (HTTP 401, as CustomHttpError) or an answer without an access token is thrown, and nothing is stored.
 */
fun AuthRepositoryContract.collectLocations(info: UserSignIn): Flow<Result<AuthenticationModel>> = flow {
    // The cast assumes the receiver is the app.flows auth repository; any other
    // AuthRepositoryContract throws ClassCastException when the flow is collected.
    val remote = this@collectLocations as AuthRemoteSource
    val token = RecoveringInvoker.runWithRecovery {
        // The grant type's enum name is lowercased, so a PASSWORD constant is sent as password;
        // the scope goes by its exact enum name.
        remote.api.signIn(info.username, info.password, info.grantType.name.lowercase(), info.scope.name)
    }
    // Checked before anything is saved, so an answer without an access token never reaches
    // storage.
    if (token.accessToken.isNullOrEmpty()) throw IllegalStateException("The sign-in answer holds no access token")
    remote.tokenManager.saveAuthentication(token)
    remote.tokenManager.preferences.putString(token.refreshToken, "USER_REFRESH_TOKEN_KEY")
    // Emitted only after both saves, so a collector that sees Success finds the tokens already
    // stored.
    emit(Success(token))
}

