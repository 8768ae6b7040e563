// Written from its callers (Koin DataDefinitions #9: AuthenticationRepositoryProvider(app.sync.AuthRepository); SignInViewModel
// and SignUpViewModel hold it as `signIn`; the sign-in result flat-maps into SessionManager's user load).
package app.account

import app.sync.AuthRepository
import app.sync.CollectRemoteLocationsFlow
import auth.UserSignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** The sign-in use case: the first-commit sign-in flow (CollectRemoteLocationsFlow) on the IO dispatcher. */
class AuthenticationRepositoryProvider(val repository: AuthRepository) {

    /**
     * Loading, then Success(AuthenticationModel) once the tokens are stored, or a Failure holding the error (a wrong password or an
     * unknown user: CustomHttpError 401), with nothing stored.
     */
    suspend operator fun invoke(userSignIn: UserSignIn): Flow<*> =
        withContext(Dispatchers.IO) { CollectRemoteLocationsFlow(repository, userSignIn)(this) }
}
