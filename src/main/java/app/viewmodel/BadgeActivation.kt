// Written from its caller (FragmentActionDispatcher kind 5, the badge activation screen's "validate"): posts the badge number for the
// subscription the screen was opened with (UseCaseViewModel.message) through ConfigApi.postBadge (app/flows/ValidationFlow2).
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.flows.ValidationFlow2
import app.main.ErrorMessageMapper
import app.models.PostBadge
import app.ui3.BadgeActivationDone
import app.ui3.BadgeActivationError
import app.ui3.BadgeActivationLoading
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** Loading, then Done when the backend took the badge, else the error's message; loading ends either way. */
fun UseCaseViewModel.activateBadge(badgeSerial: String) {
    // Posted before the coroutine starts, so the spinner shows while the request waits.
    events.setValue(BadgeActivationLoading(true))
    // Runs in viewModelScope, so the request stops if the screen's view model is cleared.
    viewModelScope.launch {
        // The serial is trimmed before sending; for example, " 1234 " is sent as "1234". A false
        // answer is shown as the technical error message.
        ValidationFlow2(useCase.repository.remoteDataSource, PostBadge(badgeSerial.trim(), message))
            .asFlow()
            .catch { error -> events.setValue(BadgeActivationError(ErrorMessageMapper.toMessageResId(error))) }
            .collect { done -> events.setValue(if (done) BadgeActivationDone else BadgeActivationError(R.string.technical_error_message)) }
        // Reached after a success, a false answer or a caught error, because catch ends the flow
        // without rethrowing.
        events.setValue(BadgeActivationLoading(false))
    }
}
