/*
 * Handles events for the profile modification fragment. With kind 0 each ProfileState subtype
 * drives one UI change: button enablement, loading overlay, clearing the form, messages,
 * save-as-default visibility or a permission request. Any other kind ignores its argument and
 * navigates back. Every view change reaches through fragment.viewBinding cast to
 * ProfileModificationMandateBinding, so the fragment's binding must be of that type.
 */
package app.ui3

import com.google.android.material.textfield.TextInputEditText
import com.draririo.ev.msp.slms.R
import app.ui.event.ProfileState
import app.ui.event.SubmitEnabled
import app.ui.event.LoadingState
import app.ui.event.ClearFields
import app.ui.event.MessageResource
import app.ui.event.SuccessMessage
import app.ui.event.SaveAsDefaultVisibility
import app.ui.event.PermissionRequest
import app.ui2.BaseFragment
import app.binding3.ProfileModificationMandateBinding
import navigation.NavigationHelper
import viewutils.ViewStates

internal class ProfileStateHandler(
    private val fragment: ProfileModificationBaseFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // The cast requires a ProfileState argument; any other type throws ClassCastException.
            0 -> when (val state = p1 as ProfileState) {
                is SubmitEnabled -> ViewStates.setButtonState(
                    (fragment.viewBinding as ProfileModificationMandateBinding).submitButton,
                    state.enabled
                )
                is LoadingState -> BaseFragment.setLoadingState(fragment, state.loading)

                is ClearFields -> {
                    // Both form inputs are cleared and submit is disabled, so the user must
                    // re-enter data before submitting again.
                    val form = (fragment.viewBinding as ProfileModificationMandateBinding).dialogAction.formBinding
                    (form.secondaryIcon as TextInputEditText).setText(null)
                    (form.primaryButton as TextInputEditText).setText(null)
                    (fragment.viewBinding as ProfileModificationMandateBinding).submitButton.isEnabled = false
                }

                is MessageResource -> state.messageRes?.let {
                    // A null messageRes shows nothing; otherwise it is converted to an Int
                    // resource id.
                    fragment.showMessage(it.toInt())
                }

                is SuccessMessage -> {
                    // The string depends on isNewPaymentMethod: true shows the
                    // added-payment-method text, false the card modification confirmation.
                    val text = if (state.isNewPaymentMethod) {
                        fragment.getString(R.string.fragment_add_payment_method_successfully)
                    } else {
                        fragment.getString(R.string.fragment_modification_card_confirmation_message)
                    }
                    fragment.showErrorMessage(text)
                }

                is SaveAsDefaultVisibility -> ViewStates.setVisible(
                    (fragment.viewBinding as ProfileModificationMandateBinding).saveAsDefaultGroup,
                    state.isVisible
                )

                is PermissionRequest -> fragment.requestPermission(state.permission)
            }

            else -> NavigationHelper.findNavController(fragment).navigateBack()
        }
    }
}
