// Written from its callers (Koin DataDefinitions #9: AuthenticationRepositoryProvider(app.sync.AuthRepository); SignInViewModel
// and SignUpViewModel hold it as `signIn`; the sign-in result flat-maps into SessionManager's user load, survey job A2).
package app.account

import app.flows.AuthRepository as AuthRemoteSource
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.AuthRepository
import auth.UserSignIn
import com.draririo.ev.msp.api.models.auth.AuthenticationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

/** The sign-in use case: an OAuth2 password grant whose tokens the session keeps. */
class AuthenticationRepositoryProvider(val repository: AuthRepository) {

    /**
     * Asks AuthApi for tokens with the user's login and password; a token answer is stored (access token model under
     * USER_TOKEN_KEY, refresh token under USER_REFRESH_TOKEN_KEY) and emitted as Success. A refused sign-in (wrong password,
     * unknown user: HTTP 401 as CustomHttpError) or an answer without an access token is one Failure, and nothing is stored.
     */
    operator fun invoke(userSignIn: UserSignIn): Flow<Result<AuthenticationModel>> = flow<Result<AuthenticationModel>> {
        val api = (repository.remoteSource as AuthRemoteSource).api
        val token = RecoveringInvoker.runWithRecovery {
            api.signIn(userSignIn.username, userSignIn.password, userSignIn.grantType.name.lowercase(), userSignIn.scope.name)
        }
        if (token.accessToken.isNullOrEmpty()) throw IllegalStateException("The sign-in answer holds no access token")
        repository.tokenManager.saveAuthentication(token)
        repository.tokenManager.preferences.putString(token.refreshToken, "USER_REFRESH_TOKEN_KEY")
        emit(Success(token))
    }.catch { emit(Failure(error = it)) }
}
