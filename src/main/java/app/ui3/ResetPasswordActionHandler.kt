/*
 * Handles two reset-password fragment callbacks chosen by index. Index 0 takes the password
 * field's text, stores it on the view model and enables submit only while the form is valid. Any
 * other index renders view-model events, turning each aliased event type into a loading change, an
 * input value, a navigation, finishing the activity or a message.
 */
package app.ui3

import android.text.Editable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.charging.uimodel.ConfirmationRejected as PasswordResetConfirmation
import app.main.ConfirmationMapper
import extensions.setEnabled as setButtonEnabled
import app.ui.event.NavigateToProfile as ResetPasswordClose
import app.ui.event.ErrorMessageIdState as ResetPasswordError
import app.ui.event.SecondaryEvent as ResetPasswordEvent
import app.ui.event.LoadingStateNone as ResetPasswordGoToLogin
import app.ui.event.DisplayInputWithValuesState as ResetPasswordInputValue
import app.ui.event.DisplayLoadingIndicator4 as ResetPasswordLoading
import app.ui.event.LoadingStateDismiss as ResetPasswordSuccess
import app.ui2.BaseFragment
import com.draririo.ev.msp.fragments.ResetPasswordFragment
import com.draririo.ev.msp.slms.R

class ResetPasswordActionHandler(
    val fragment: ResetPasswordFragment,
    val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(
        p: Any?
    ) {
        when (index) {
            0 -> {
                fragment.run {
                    // A null Editable stores null; any other non-Editable value makes the cast
                    // throw ClassCastException.
                    createViewModel().password =
                        (p as Editable?)?.toString()
                    setButtonEnabled(viewBinding.submitButton, viewBinding.passwordForm.isValid())
                }
            }
            else -> {
                // A null event matches no branch and is ignored, and so is an event of any type
                // not listed, since the when has no else.
                when (val event = p as ResetPasswordEvent?) {
                    is ResetPasswordLoading -> BaseFragment.setLoadingState(
                        fragment,
                        event.isLoading
                    )
                    is ResetPasswordInputValue -> fragment.viewBinding.passwordForm.setInputValue(
                        event.password
                    )
                    is ResetPasswordSuccess -> {
                        // Success maps the fixed confirmation instance to a dialog configuration
                        // and passes it under confirmationDataArg to the success dialog
                        // destination, with no navigation options.
                        val dialogConfig = ConfirmationMapper.toDialogConfig(
                            PasswordResetConfirmation.instance
                        )
                        fragment.findNavController().navigate(
                            R.id.action_resetPasswordFragment_to_successDialog,
                            bundleOf("confirmationDataArg" to dialogConfig),
                            null
                        )
                    }
                    is ResetPasswordClose -> fragment.requireActivity().finish()
                    is ResetPasswordGoToLogin -> fragment.findNavController().navigate(R.id.action_resetPasswordFragment_to_loginFragment)
                    is ResetPasswordError -> {
                        // A null message id shows nothing.
                        event.errorMessageId?.let {
                            fragment.showMessage(
                                it
                            )
                        }
                    }
                }
            }
        }
    }


}
