/*
 * Turns values from the reset-password flow into changes on the owning dialog fragment. With mode
 * 0, a display event shows or hides the loading state, fills the email input, shows an error
 * dialog, or reports success and closes the dialog. With any other mode, the value is taken as the
 * email field's text and only toggles the validate button. Every handler reaches the views through
 * owner.binding, so the binding must be available whenever a value arrives.
 */
package app.binding2

import android.text.Editable
import app.binding3.ResetPasswordDialogViewBinding
import app.charging.uimodel.ErrorMessage
import app.ui.event.ResetPasswordSuccess as DisplayDialogClosed
import app.ui.event.DisplayErrorMessageId
import app.ui.event.DisplayEvent
import app.ui.event.DisplayInputWithEmailValue
import app.ui.event.DisplayLoadingOverlay3
import com.draririo.ev.msp.slms.R
import kotlin.jvm.internal.Lambda
import app.ui.event.LoadingEvent3
import app.ui.event.ResetPasswordFailure
import androidx.core.os.bundleOf
import extensions.setEnabled
import extensions.setVisible

/**
 * One instance serves one role, fixed by mode at construction; the arity of 1 matches the single
 * value passed to invoke.
 */
class ResetPasswordViewBinder(
    @JvmField val owner: ResetPasswordDialogFragment,
    @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    // Mode 0 renders display events, any other mode reacts to changes of the email text.
    override fun invoke(value: Any?) {
        when (mode) {
            // A null event is ignored, and so is any other value not named below.
            0 -> when (val event = value) {
                null -> Unit
                is DisplayLoadingOverlay3 -> handleDisplayLoadingOverlay(event.isLoading)
                is DisplayDialogClosed -> handleDisplayDialogClosed()
                is DisplayInputWithEmailValue -> handleDisplayInputWithEmailValue(event)
                is DisplayErrorMessageId -> handleErrorMessage(event)
                // The reset-password e-mail request (StateCollector kind 26) posts these two (and ResetPasswordSuccess = DisplayDialogClosed).
                is ResetPasswordFailure -> event.errorMessageId?.let { handleErrorMessage(DisplayErrorMessageId(it)) }
                is LoadingEvent3 -> handleDisplayLoadingOverlay(event.isLoading)
            }
            else -> handleEmailChanged(value as Editable?)
        }
    }

    /**
     * The loading indicator and the two buttons are always shown in opposite states, so neither
     * validate nor back can be pressed while loading.
     */
    private fun handleDisplayLoadingOverlay(displayLoadingOverlay: Boolean) {
        owner.binding.apply {
            dialogResetPasswordLoading.setVisible(displayLoadingOverlay)
            dialogResetPasswordValidateBt.setVisible(!displayLoadingOverlay)
            dialogResetPasswordBackBt.setVisible(!displayLoadingOverlay)
        }
    }

    /**
     * The success text is shown through resetPasswordModel's fragment before this dialog is
     * dismissed; if the model or its fragment is null, the dialog is still dismissed, just without
     * a message.
     */
    private fun handleDisplayDialogClosed() {
        owner.resetPasswordModel
            ?.fragment
            ?.let { fragment ->
                val message = fragment.getString(R.string.dialog_reset_password_message_success)
                fragment.showErrorMessage(message)
            }

        owner.dismiss()
    }

    private fun handleDisplayInputWithEmailValue(displayValue: DisplayInputWithEmailValue) {
        val email = displayValue.email
        owner.binding.emailInput.setInputValue(email)
    }

    private fun handleErrorMessage(displayErrorMessage: DisplayErrorMessageId) {
        displayErrorMessage.errorMessageId.let { messageId ->
            if (!(owner.messageDialog as DialogMessageFragment).isShowing) {
                val message = owner.getString(messageId)
                (owner
                    .messageDialog as DialogMessageFragment)
                    .apply {
                        setCancelable(false)
                        arguments = bundleOf("DialogMessageTypeArg" to ErrorMessage(message))
                    }
                    .show(owner.parentFragmentManager, null)
            }
        }
    }

    private fun handleEmailChanged(text: Editable?) {
        // A null text (an address the input's checks refuse) and an empty text disable validation.
        if (text != null) {
            // For example, typing "a" gives length 1 and enables the button, and clearing the
            // field gives length 0 and disables it.
            val hasText = text.length > 0
            setEnabled(
                owner.binding.dialogResetPasswordValidateBt,
                hasText
            )
        } else setEnabled(owner.binding.dialogResetPasswordValidateBt, false)
    }
}
