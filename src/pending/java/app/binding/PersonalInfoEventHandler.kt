/*
 * Maps personal-information screen callbacks onto the view model and layout, chosen by `kind`.
 * Kinds 0 and 1 copy edited first or last name text into the view model's identity and refresh its
 * state. Any other kind renders a `CardScreenEvent`: field errors, loading, messages, filled-in
 * user data, password fields, button states, editability, navigation to deletion, and success
 * dialogs.
 */
package app.binding

import android.text.Editable
import app.binding3.PersonalInformationBinding
import app.navigation.FontProviderHelper
import app.ui.event.CardScreenEvent
import app.ui.event.ConfirmButtonState
import app.ui.event.DisplayBusinessInfo
import app.ui.event.DisplayLicenseInfo
import app.ui.event.DisplayUserInfo
import app.ui.event.EnableButtonState
import app.ui.event.EnableEditNameState
import app.ui.event.FirstNameError
import app.ui.event.LastNameError
import app.ui.event.LoadingEvent
import app.ui.event.ModificationSuccess
import app.ui.event.PasswordResetSuccess
import app.ui.event.PhoneNumberError
import app.ui.event.ResetEnableState
import app.ui.event.ShowMessage
import app.util.CoroutineLauncher
import com.draririo.ev.msp.fragments.profile.ProfileAccountPersonalInformationFragment
import com.draririo.ev.msp.slms.R
import kotlin.jvm.internal.Lambda

class PersonalInfoEventHandler(
    val fragment: ProfileAccountPersonalInformationFragment,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    private val binding: PersonalInformationBinding
        get() = fragment.binding as PersonalInformationBinding

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                fragment.createViewModel().apply {
                    // A null `Editable` stores a null first name. `copy` keeps every other
                    // identity field, and `refreshState` runs afterward so derived state sees the
                    // new value.
                    userIdentity = userIdentity.copy(firstName = (p1 as Editable?)?.toString())
                    refreshState()
                }
            }

            1 -> {
                fragment.createViewModel().apply {
                    // Same as kind 0, but for the last name.
                    userIdentity = userIdentity.copy(lastName = (p1 as Editable?)?.toString())
                    refreshState()
                }
            }

            else -> {
                // A non-`CardScreenEvent` argument throws. Unmatched subtypes are ignored.
                when (val event = p1 as CardScreenEvent) {
                    is FirstNameError -> binding.fragmentProfileAccountPersonalFirstNameInputForm.showError()
                    is LastNameError -> binding.fragmentProfileAccountPersonalLastNameInputForm.showError()
                    is PhoneNumberError -> {
                        val phoneNumberForm = binding.fragmentProfileAccountPersonalPhoneNumberForm
                        // The form shows its own stored error message rather than one from the
                        // event.
                        phoneNumberForm.showError(phoneNumberForm.errorMessage)
                    }

                    is LoadingEvent -> fragment.setLoadingState(event.isLoading)
                    is ShowMessage -> event.userMessage?.let { fragment.showMessage(it) }
                    is DisplayUserInfo -> {
                        binding.fragmentProfileAccountPersonalFirstNameInputForm.setInputValue(event.fname)
                        binding.fragmentProfileAccountPersonalLastNameInputForm.setInputValue(event.lname)
                        binding.fragmentProfileAccountPersonalPhoneNumberForm.setPhoneDetails(
                            phoneNumber = event.phone,
                            defaultCountry = event.defaultCountry
                        )
                        // The delete button is hidden when the event's `message` flag is true, and
                        // shown otherwise.
                        CoroutineLauncher.setVisible(binding.fragmentProfileAccountDeleteBt, !event.message)
                    }

                    is DisplayBusinessInfo -> {
                        // Fills the new-password and confirm-password fields, then reveals the
                        // business group. Nothing in this handler hides that group again.
                        binding.fragmentProfileAccountPersonalNewPasswordForm.setInputValue(
                            event.newPassword
                        )
                        binding.fragmentProfileAccountPersonalConfirmPasswordForm.setInputValue(
                            event.confirmpwd
                        )
                        CoroutineLauncher.setVisible(binding.fragmentProfileAccountPersonalBusinessGroup, true)
                    }

                    is DisplayLicenseInfo -> {
                        // Fills the current-password and confirmation fields, then reveals the
                        // license group. This group is likewise never hidden here.
                        binding.fragmentProfileAccountPersonalPasswordForm.setInputValue(
                            event.currentPassword
                        )
                        binding.fragmentProfileAccountPersonalConfirmationPasswordForm.setInputValue(
                            event.temPassword
                        )
                        CoroutineLauncher.setVisible(binding.fragmentProfileAccountPersonalLicenseGroup, true)
                    }

                    is ConfirmButtonState -> {
                        // Enables or disables the confirm button to match the event.
                        CoroutineLauncher.setButtonEnabled(
                            binding.fragmentProfileAccountPersonalConfirmBt,
                            event.enabled
                        )
                    }

                    is EnableEditNameState -> {
                        // Both the form flag and its inner text field are toggled
                        val firstNameForm = binding.fragmentProfileAccountPersonalFirstNameInputForm
                        firstNameForm.isInputEnabled = event.enableEditFirstName
                        firstNameForm.binding.editText.isEnabled = event.enableEditFirstName
                        val lastNameForm = binding.fragmentProfileAccountPersonalLastNameInputForm
                        lastNameForm.isInputEnabled = event.enableEditLastName
                        lastNameForm.binding.editText.isEnabled = event.enableEditLastName
                    }

                    is ResetEnableState -> {
                        // `ResetEnableState` leads to the deletion screen with no arguments or
                        // navigation options.
                        FontProviderHelper.findNavController(fragment)
                            .navigate(R.id.deletionFragment, null, null)
                    }

                    is ModificationSuccess -> {
                        val msgResId =
                            R.string.fragment_modification_success
                        // Shows the resolved success text through the fragment's
                        // `showErrorMessage`. The password-reset branch below does the same.
                        fragment.showErrorMessage(fragment.getString(msgResId))
                    }

                    is PasswordResetSuccess -> {
                        val msgResetId =
                            R.string.dialog_reset_password_message_success
                        fragment.showErrorMessage(fragment.getString(msgResetId))
                    }

                    is EnableButtonState -> {
                        // Only the forgotten-password button follows this event.
                        CoroutineLauncher.setButtonEnabled(
                            binding.fragmentProfileAccountPersonalForgottenPasswordButton,
                            event.enable
                        )
                    }

                    else -> {
                    }
                }
                // Returns early after the event branch. Kinds 0 and 1 reach the final return
                // instead.
                return Unit
            }
        }
        return Unit
    }
}
