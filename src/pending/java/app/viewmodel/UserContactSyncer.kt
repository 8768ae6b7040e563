/*
 * Sends a password-reset email to the current user's contact address. It posts the loading and
 * button states first, then collects the result with ProfileResultCollector.
 */
package app.viewmodel

import app.ui.event.EnableButtonState
import app.ui.event.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserContactSyncer(
    private val viewModel: ProfileViewModel,
) {
    suspend fun sync() {
        val model = viewModel
        // If the user, the contact or the email is missing, the method returns and posts nothing.
        val user = model.currentUser ?: return
        val contact = user.contact ?: return
        val email = contact.email ?: return
        val enabledState = model.enabledState
        enabledState.postValue(LoadingEvent(true))
        enabledState.postValue(EnableButtonState(false))
        val repository = model.sendResetPasswordEmailUseCase.repository
        // Only the request call runs on the IO dispatcher; collection happens afterwards in the
        // caller's context.
        val flow = withContext(Dispatchers.IO) {
            repository.sendResetPasswordEmail(email, "ANDROID")
        }
        flow.collect(ProfileResultCollector(model, 2))
    }
}
