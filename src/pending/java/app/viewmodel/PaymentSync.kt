/*
 * Outside the registration flow, it emits an AnonymousPathEvent built from the owner's fields and
 * the calling code. Inside registration, it shows a loader, fetches the user and passes each
 * result with the calling code to onUserFetched.
 */
package app.viewmodel

import app.domain.CountryCallingCode
import app.ui.event.AnonymousPathEvent
import app.ui.event.DisplayLoadingIndicator3

class PaymentSync(
    private val owner: UserProfileViewModel,
    private val request: CountryCallingCode
) {
    suspend fun run() {
        if (!owner.userSession.isRegistrationFlow()) {
            owner.events.i(
                AnonymousPathEvent(
                    owner.emailRequired,
                    owner.fallbackEmail,
                    owner.termsAccepted,
                    request,
                    owner.identity
                )
            )
            // This is set only on the non-registration path, after the event is emitted.
            owner.termsTrackingEnabled = true
        } else {
            owner.events.h(
                DisplayLoadingIndicator3(
                    true
                )
            )

            owner.accountUseCase.fetchUser().collect { result ->
                owner.onUserFetched(result, request)
            }
        }
    }
}
