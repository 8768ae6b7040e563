/*
 * Runs the personal-information screen's no-argument actions, chosen by `kind`. Kind 0 validates
 * the edited names and phone number, posting an error event for each failing field; it launches
 * `UserContactSyncer` in the view model's scope only when every check passes. Kind 1 launches
 * `SaveNotificationCoroutine`, and any other kind launches `ContactLoad`, each in the same scope.
 */
package app.binding

import app.domain.ViewModelScopes
import app.account.SessionManager
import app.ui.event.FirstNameError
import app.ui.event.LastNameError
import app.ui.event.LoadingEvent
import app.ui.event.PhoneNumberError
import app.util.CoroutineLauncher
import app.viewmodel.ContactLoad
import app.viewmodel.SaveNotificationCoroutine
import app.viewmodel.UserContactSyncer
import com.draririo.ev.msp.fragments.profile.ProfileAccountPersonalInformationFragment
import kotlin.jvm.internal.Lambda

class PersonalInfoSubmitAction(
    val fragment: ProfileAccountPersonalInformationFragment,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * `invoke` only delegates, so `performAction` can also be called directly.
     */
    override fun invoke(): Any {
        performAction()
        return Unit
    }

    fun performAction() {
        when (kind) {
            0 -> {
                fragment.createViewModel().apply {
                    val hasValidLmName = SessionManager.isValidText(userIdentity.lastName)
                    val hasValidFName = SessionManager.isValidText(userIdentity.firstName)
                    val hasNoFName = userIdentity.firstName.isNullOrBlank()
                    val hasEmptyFName = user?.identity?.firstName.isNullOrEmpty()
                    var hasError = false
                    // `&&` binds tighter than `||`. The check fails when `isValidText` rejects the
                    // name, or when the name is blank now but the stored user had one. Example:
                    // stored "Ann" and edited "" gives an error. Stored null and edited "" depends
                    // only on `isValidText`.
                    if (!hasValidFName || hasNoFName && !hasEmptyFName) {
                        enabledState.h(FirstNameError)
                        hasError = true
                    }

                    val hasNoLName = userIdentity.lastName.isNullOrBlank()
                    val hasEmptyLName = user?.identity?.lastName.isNullOrEmpty()
                    // Same rule applied to the last name. Both name errors can be posted in one
                    // call.
                    if (!hasValidLmName || hasNoLName && !hasEmptyLName) {
                        enabledState.h(LastNameError)
                        hasError = true
                    }

                    // A missing phone number is only an error when the account already had one
                    val hasNoPhoneNumber = userIdentityForm.second.isNullOrEmpty()
                    val hasEmptyPhone = user?.contact?.telephoneNumber.isNullOrEmpty()
                    // A phone error does not set `hasError`, but the `else if` still keeps the
                    // save from launching.
                    if (hasNoPhoneNumber && !hasEmptyPhone) {
                        enabledState.h(PhoneNumberError)
                    } else if (!hasError) {
                        // Loading is signalled before the sync coroutine starts. Any stop of
                        // loading is left to the launched work.
                        enabledState.h(LoadingEvent(true))
                        CoroutineLauncher.launch(
                            ViewModelScopes.scopeOf(this),
                            null,
                            0,
                            UserContactSyncer(this, null),
                            3
                        )
                    }
                }
            }

            1 -> fragment.createViewModel().apply {
                // Kind 1 skips validation and launches the notification save directly.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(this),
                    null,
                    0,
                    SaveNotificationCoroutine(this, null),
                    3
                )
            }

            else -> fragment.createViewModel().apply {
                // Any other kind starts the contact load without posting a loading event first.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(this),
                    null,
                    0,
                    ContactLoad(this, null),
                    3
                )
            }
        }
    }
}
