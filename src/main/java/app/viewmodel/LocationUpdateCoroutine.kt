// Written from its caller (LoginClickHandler): the sign-in. The password grant (AuthApi) and, once signed in,
// the user (SessionManager) go to StateCollector kind 13, which keeps the login, caches the user and posts the result.
package app.viewmodel

import app.ui.state.StateCollector
import app.result.Result
import auth.UserSignIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

internal class LocationUpdateCoroutine(private val viewModel: SignInViewModel, private val userSignIn: UserSignIn) {
    /**
     * Each sign-in result goes through ResultHandler, and flatMapConcat joins the resulting flows
     * in order. A later result's flow starts only after the earlier one completes.
     */
    suspend fun run() {
        // login is stored before the sign-in call starts, so it is already set whatever the
        // outcome.
        viewModel.login = userSignIn.username
        viewModel.signIn(userSignIn)
            .flatMapConcat { result -> ResultHandler(viewModel, result as Result<*>).handleResult() as Flow<*> }
            .collect(StateCollector(13, viewModel))
    }
}
