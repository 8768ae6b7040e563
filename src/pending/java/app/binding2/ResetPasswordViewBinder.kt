package app.binding2

import android.text.Editable
import app.binding3.ResetPasswordDialogViewBinding
import app.charging.uimodel.ErrorMessage
import app.ui.event.DisplayDialogClosed
import app.ui.event.DisplayErrorMessageId
import app.ui.event.DisplayEvent
import app.ui.event.DisplayInputWithEmailValue
import app.ui.event.DisplayLoadingOverlay3
import com.draririo.ev.msp.slms.R
import kotlin.jvm.internal.Lambda
import m7.CoroutineLauncher

/**
 * One class serves two callbacks chosen by mode, and the value must match that mode's type or the
 * cast throws.
 */
class ResetPasswordViewBinder(
    @JvmField val owner: ResetPasswordDialogFragment,
    @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    // Mode 0 renders display events, any other mode reacts to changes of the email text.
    override fun invoke(value: Any?) {
        when (mode) {
            // A null event is ignored, and any other value that is not a DisplayEvent fails the
            // cast.
            0 -> when (val event = value as DisplayEvent?) {
                null -> Unit
                is DisplayLoadingOverlay3 -> handleDisplayLoadingOverlay(event.isLoading)
                is DisplayDialogClosed -> handleDisplayDialogClosed()
                is DisplayInputWithEmailValue -> handleDisplayInputWithEmailValue(event)
                is DisplayErrorMessageId -> handleErrorMessage(event)
            }
            else -> handleEmailChanged(value as Editable?)
        }
    }

    private fun handleDisplayLoadingOverlay(displayLoadingOverlay: Boolean) {
        owner.requireBinding<ResetPasswordDialogViewBinding>().apply {
            // While loading, the validate and back buttons are hidden, so neither can be pressed
            // until the overlay goes away.
            CoroutineLauncher.setVisible(dialogResetPasswordLoading, displayLoadingOverlay)
            CoroutineLauncher.setVisible(dialogResetPasswordValidateBt, !displayLoadingOverlay)
            CoroutineLauncher.setVisible(dialogResetPasswordBackBt, !displayLoadingOverlay)
        }
    }

    private fun handleDisplayDialogClosed() {
        // The success message appears only when the model and its fragment are present, but the
        // dialog closes in every case.
        owner.resetPasswordModel
            ?.fragment
            ?.let { fragment ->
                val message = fragment.getString(R.string.dialog_reset_password_message_success)
                fragment.showMessage(message)
            }

        owner.closeDialog(false, false)
    }

    private fun handleDisplayInputWithEmailValue(displayValue: DisplayInputWithEmailValue) {
        val email = displayValue.email
        owner.requireBinding<ResetPasswordDialogViewBinding>().emailInput.setInputValue(email)
    }

    private fun handleErrorMessage(displayErrorMessage: DisplayErrorMessageId) {
        displayErrorMessage.messageId?.let { messageId ->
            if (!owner.messageDialog.value.isShowing) {
                val message = owner.getString(messageId.toInt())
                owner
                    .messageDialog
                    .value
                    .apply {
                        // With cancelable off, a back press or an outside touch does not dismiss
                        // the error.
                        setCancelable(false)
                        arguments = CoroutineLauncher.bundleOf("DialogMessageTypeArg" to ErrorMessage(message))
                    }
                    .show(owner.parentFragmentManager, null)
            }
        }
    }

    private fun handleEmailChanged(text: Editable?) {
        // A null text leaves the button as it was, and an empty text disables validation.
        if (text != null) {
            val hasText = text.length > 0
            CoroutineLauncher.setViewEnabled(
                owner.requireBinding<ResetPasswordDialogViewBinding>().dialogResetPasswordValidateBt,
                hasText
            )
        }
    }
}
