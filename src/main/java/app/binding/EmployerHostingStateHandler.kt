/*
 * Reacts to two kinds of input for the employer hosting screen, chosen by mode when the handler is
 * built. With mode 0, each call receives the email text and copies it into the view model's
 * employerId. With any other mode, each call receives a view model event and updates the screen.
 * Events are matched by type: loading, message, list, email-result, menu and busy events each
 * update their own views through the fragment's binding, and any other event is ignored. The
 * binding is read again from the fragment on every event.
 */
package app.binding

import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding3.EmployerHostingBinding
import app.ui2.BaseFragment
import app.ui.event.BusyState
import app.ui.event.HostingResultEvent as EmailValidation
import app.ui.event.DisplayHostingList as ListLoaded
import app.ui.event.DisplayLoading2 as LoadingState
import app.ui.event.OpenMenu
import app.ui.event.DisplayErrorMessageResId as ShowMessage
import app.ui.util.applyStyle
import com.draririo.ev.msp.fragments.profile.EmployerHostingFragment
import com.draririo.ev.msp.slms.R

/**
 * Mode 0 handles email input changes, any other mode handles view model events.
 */
internal class EmployerHostingStateHandler(

    private val fragment: EmployerHostingFragment,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * event is untyped because its meaning depends on mode, so callers must pass Editable text to
     * a mode 0 handler.
     */
    override fun invoke(event: Any?) {
        when (mode) {
            // A non-null value that is not Editable throws ClassCastException; null text sets
            // employerId to null.
            0 -> {
                //region Update viewModel when user input change.
                fragment.createViewModel().employerId = (event as Editable?)?.toString()
                //endregion
            }

            else -> {
                //region Management of event related to ViewModel.
                when (event) {

                    is LoadingState -> event.state?.let { fragment.setLoadingState(it) }

                    is ShowMessage -> fragment.showMessage(event.message)

                    is ListLoaded -> {
                        val networkList = event.networks
                        val networkCr = fragment.getViewBinding() as EmployerHostingBinding
                        // The list title group is hidden for an empty list and shown otherwise;
                        // for example, 0 networks gives GONE and 3 gives VISIBLE.
                        networkCr.fragmentEmployerHostingRVTitleGroup
                            .setVisibility(if (networkList.isEmpty()) View.GONE else View.VISIBLE)
                        // The adapter's list is replaced first and the count set after, so the
                        // count matches the list just assigned.
                        fragment.networkAdapter.networks = networkList
                        fragment.networkAdapter.setItemCount(networkList.size)
                    }

                    is EmailValidation -> {
                        val viewBinding = fragment
                            .getViewBinding() as EmployerHostingBinding

                        // The status message is made visible for both outcomes; only its text and
                        // style depend on isValid.
                        viewBinding.fragmentEmployerHostingStatusMessage.visibility = View.VISIBLE
                        viewBinding.fragmentEmployerHostingStatusMessage.text = if (event.isValid)
                            fragment.getString(R.string.employer_hosting_email_valid)
                        else
                            fragment.getString(R.string.employer_hosting_email_invalid)
                        viewBinding.fragmentEmployerHostingStatusMessage.applyStyle(
                            if (event.isValid)
                                R.style.textSuccessMessage else R.style.textError
                        )
                    }

                    is OpenMenu -> {
                        val accessBottomSheet = (fragment
                            .getViewBinding() as EmployerHostingBinding).fragmentEmployerHostingEmailAddress
                        // An OpenMenu event reruns the email field's error check.
                        accessBottomSheet.showError()
                    }

                    is BusyState -> {
                        // While busy, the adapter is flagged, the email form is hidden, and the
                        // explanation switches to the deletion text in the error color. Leaving
                        // busy restores the standard body text in dark black.
                        fragment.networkAdapter.busy = event.isBusy
                        val warningBlockCr = fragment
                            .getViewBinding() as EmployerHostingBinding
                        warningBlockCr.fragmentEmployerHostingContainerEmailForm.isVisible = !event.isBusy
                        val warningMessage = if (event.isBusy)
                            Pair(
                                fragment.getString(R.string.employer_hosting_body_user_deletion),
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.stateError
                                )
                            )
                        else
                            Pair(
                                fragment.getString(R.string.employer_hosting_body),
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.darkBlack
                                )
                            )
                        val fragmentEmployerHostingOfferExplanation = (fragment
                            .getViewBinding() as EmployerHostingBinding).fragmentEmployerHostingOfferExplanation
                        fragmentEmployerHostingOfferExplanation.text = warningMessage.first
                        fragmentEmployerHostingOfferExplanation
                            .setTextColor(warningMessage.second)
                    }

                    else -> {
                        // Not relevant
                    }
                }
                //endregion
            }
        }
    }
}
