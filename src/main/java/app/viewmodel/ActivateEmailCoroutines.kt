// Written from their callers (CheckEmailFragment, CheckEmailActionHandler): the e-mail activation screen's coroutine bodies,
// which exist nowhere in the first commit; each hands its result to UserLoginCollector, the screen's collector.
package app.viewmodel

import app.sync.ActivateAccountCodeSuspend
import app.sync.UserAccountRepositoryImpl
import app.ui.event.ChangeEventNone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** On open: loads the signed-in user, whose e-mail the screen shows (UserLoginCollector kind 1). */
class InitialLoadCoroutine(private val viewModel: ActivateEmailViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs for as long as the session flow keeps emitting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Every value the session flow emits goes to a fresh UserLoginCollector of kind 1, which
        // decides what the screen shows.
        viewModel.isUserAuthenticated.loadSession().collect { UserLoginCollector(viewModel, 1).emit(it) }
    }
}

/** "Submit": activates the account with the four-digit code (UserLoginCollector kind 0). */
class LocationSearchCoroutine(private val viewModel: ActivateEmailViewModel, private val code: String, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The code arrives as typed; it is not checked or trimmed here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Requires the activation repository to be a UserAccountRepositoryImpl and the block to
        // return a Flow; otherwise a cast throws. Only the block that builds the Flow runs on IO.
        // The returned Flow is then collected in the caller's context, with each value going to
        // UserLoginCollector kind 0.
        @Suppress("UNCHECKED_CAST")
        val request = ActivateAccountCodeSuspend(viewModel.activateUserEmail.repository as UserAccountRepositoryImpl, code, null)
            as suspend CoroutineScope.() -> Any?
        (withContext(Dispatchers.IO, request) as Flow<*>).collect { UserLoginCollector(viewModel, 0).emit(it) }
    }
}

/** The sign-out header action: signs out, then the screen goes back to the welcome screen. */
class NotifyCompletionCoroutine(private val viewModel: ActivateEmailViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes no result from the sign-out call and posts no loading or error state of its own.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Called before the state is set, so ChangeEventNone is posted only after this call
        // returns.
        viewModel.signOut.observeUserInformation()
        // Set directly on state rather than through UserLoginCollector.
        viewModel.state.value = ChangeEventNone.INSTANCE
    }
}
