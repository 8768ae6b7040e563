/*
 * Turns UI callbacks from the additional-information form into view-model updates and view
 * changes, with one class serving several roles chosen by the flag given at construction.
 * Text-field edits replace one field of the view model's userIdentity. The expiry-date callback
 * does the same for its field and also posts an error or clear event to the view model's pending
 * holder. With a flag of 5 or more, the handler turns page events into restyled, shown or hidden
 * views, navigation, messages and a confirmation dialog. A ClickEventPrimary reaching a flag-0
 * instance, such as one observing that dialog's result, posts a loading event and launches
 * IdentityCollectSuspend on the view model's scope.
 */
package app.ui3

import android.os.Bundle
import android.text.Editable
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.charging.uimodel.ConfirmationCancelled
import app.main.ConfirmationMapper
import androidx.lifecycle.viewModelScope
import extensions.setVisible
import app.ui2.BaseFragment
import com.draririo.ev.msp.domain.models.account.UserIdentity
import kotlinx.coroutines.launch
import app.ui.event.AccountTypeShownAlt
import app.ui.event.BackNavigation
import app.ui.event.ClickEventPrimary
import app.ui.event.CloseDialog
import app.ui.event.CompanyNameReset
import app.ui.event.DisplayBusinessAdditionalInformation
import app.ui.event.DisplayLoadingIndicator2
import app.ui.event.ExpiryDateError
import app.ui.event.NavigateToOfferSelection
import app.ui.event.NavigateToOffersProposals
import app.ui.event.NavigateToSuccess
import app.ui.event.PageEvent
import app.ui.event.ResetState
import app.ui.event.SealedUiEvent
import app.ui.event.ShowMessage
import app.ui.event.TaxiLicenseReset
import app.ui.event.ViewEventDefault
import app.viewmodel.IdentityCollectSuspend
import com.draririo.ev.msp.fragments.AdditionalInformationFragment
import com.draririo.ev.msp.slms.R
import kotlin.jvm.internal.Lambda

/**
 * flag picks the role: 0 takes a SealedUiEvent, 1 to 3 take a nullable Editable from a text field,
 * 4 takes the expiry date as a String, and any other value takes a page event. For flags 0 and 4
 * the argument is cast to a non-null type, so null or another type makes the cast throw.
 */
class AdditionalInformationEventHandler(private val fragment: AdditionalInformationFragment, private val flag: Int) : Function1<Any?, Unit>, Lambda<Unit>(1) {
    override fun invoke(p1: Any?) {
        when(flag) {
            0 -> {
                invoke(p1 as SealedUiEvent)
            }
            // Flags 1 to 3 share updateIdentityField, which reads flag again to choose the field:
            // 1 sets vatNumber, 2 sets companyName and 3 sets taxiLicenseNumber.
            1 -> {
                updateIdentityField((p1 as Editable?))
            }
            2 -> {
                updateIdentityField((p1 as Editable?))
            }
            3 -> {
                updateIdentityField((p1 as Editable?))
            }
            4 -> {
                // An empty string posts ExpiryDateError and clears expiryDate to null. Any other
                // string is stored unchanged, with no format check here, and posts BackNavigation,
                // which the page-event branch uses to undo the error styling.
                val date = p1 as String
                val viewModel = fragment.createViewModel()
                val pageEvent = viewModel.pending
                if (date.isEmpty()) {
                    pageEvent.setValue(ExpiryDateError)
                    // UserIdentity is rebuilt positionally: expiryDate is the eighth argument, and
                    // the other seven are copied from the current identity.
                    viewModel.userIdentity = with(viewModel.userIdentity) {
                        UserIdentity(countryOfResidence, firstName, lastName, accountType, companyName, vatNumber, taxiLicenseNumber, null)
                    }
                } else {
                    pageEvent.setValue(BackNavigation.INSTANCE)
                    viewModel.userIdentity = with(viewModel.userIdentity) {
                        UserIdentity(countryOfResidence, firstName, lastName, accountType, companyName, vatNumber, taxiLicenseNumber, date)
                    }
                }
            }
            else -> {
                (p1 as Any).let {
                    when (p1) {
                        is DisplayBusinessAdditionalInformation -> {
                            // Business account: the label shows the account type's string
                            // resource, business fields appear and licensed-driver fields are
                            // hidden. AccountTypeShownAlt does the reverse, so after either event
                            // only one of the two groups is visible.
                            val accountType = p1.accountTypeUiModel.labelResId
                            val labelRes = fragment.viewBinding.accountTypeText
                            labelRes.setText(fragment.getString(accountType))
                            fragment.viewBinding.businessGroup.setVisible(true)
                            fragment.viewBinding.licensedDriverGroup.setVisible(false)
                        }
                        is AccountTypeShownAlt -> {
                            val labelRes2 = p1.accountTypeUiModel.labelResId
                            val labelRes3 = fragment.viewBinding.accountTypeText
                            labelRes3.setText(fragment.getString(labelRes2))
                            fragment.viewBinding.licensedDriverGroup.setVisible(true)
                            fragment.viewBinding.businessGroup.setVisible(false)
                        }
                        is ViewEventDefault -> fragment.findNavController().navigateUp()
                        is ExpiryDateError -> {
                            // Marks the expiry date in error with three changes: label color, red
                            // input background and visible error text. BackNavigation sets all
                            // three back.
                            val color4 = ContextCompat.getColor(fragment.requireContext(), R.color.stateError)
                            fragment.viewBinding.expiryDateLabel.setTextColor(color4)
                            fragment.viewBinding.dateInput.setBackgroundResource(R.drawable.input_warning_red)
                            fragment.viewBinding.expiryDateError.setVisible(true)
                        }
                        is ResetState -> fragment.viewBinding.headerView.showError()
                        is TaxiLicenseReset -> fragment.viewBinding.secondaryInput.showError()
                        is CompanyNameReset -> fragment.viewBinding.primaryInput.showError()
                        is NavigateToOfferSelection -> {
                            val navController = fragment.findNavController()
                            val arguments = HashMap<String, Any?>()
                            val bundle = Bundle()
                            // "isFromLogin" falls back to false when no argument was given
                            if (arguments.containsKey("isFromLogin")) {
                                bundle.putBoolean("isFromLogin", arguments["isFromLogin"] as Boolean)
                            } else {
                                bundle.putBoolean("isFromLogin", false)
                            }
                            // The bundle always carries isFromLogin, so the offer selection
                            // destination gets a Boolean under that key; offers proposals below
                            // gets an empty Bundle instead.
                            navController.navigate(R.id.action_additionalInformationFragment_to_offerSelectionFragment, bundle, null)
                        }
                        is NavigateToOffersProposals -> {
                            fragment.findNavController().navigate(R.id.action_additionalInformationFragment_to_offersProposalsFragment, Bundle(), null)
                        }
                        is NavigateToSuccess -> {
                            // The cancelled-confirmation model is mapped to a dialog config and
                            // passed to the success destination under the confirmationDataArg key,
                            // by destination id and with no NavOptions.
                            val confirmationData = ConfirmationMapper.toDialogConfig(ConfirmationCancelled.instance)
                            fragment.findNavController().navigate(R.id.successFragment, androidx.core.os.bundleOf(Pair("confirmationDataArg", confirmationData)), null)
                        }
                        is CloseDialog -> {
                            // Shows the dialog with title, message, confirm and cancel strings.
                            // Its result is observed with the view lifecycle owner, and each value
                            // goes to a new flag-0 handler, so a ClickEventPrimary result starts
                            // identity collection and any other SealedUiEvent is ignored.
                            val dialogResult = BaseFragment.`showActionDialog$default`(fragment, fragment.getString(R.string.fragment_account_type_dialog_title), fragment.getString(R.string.fragment_account_type_dialog_message), fragment.getString(R.string.fragment_delete_confirm_btn), fragment.getString(R.string.cancel_btn), 0, false, 80)
                            val owner = fragment.viewLifecycleOwner
                            val resultHandler = AdditionalInformationEventHandler(fragment, 0)
                            dialogResult.observe(owner) { resultHandler(it) }
                        }
                        is BackNavigation -> {
                            val color3 = ContextCompat.getColor(fragment.requireContext(), R.color.darkBlack)
                            fragment.viewBinding.expiryDateLabel.setTextColor(color3)
                            fragment.viewBinding.dateInput.setBackgroundResource(R.drawable.input_white)
                            fragment.viewBinding.expiryDateError.setVisible(false)
                        }
                        is DisplayLoadingIndicator2 -> BaseFragment.setLoadingState(fragment, p1.isLoading)
                        is ShowMessage -> fragment.showMessage(p1.messageRes)
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Builds a copy of userIdentity with the field chosen by flag replaced. A null Editable and an
     * empty one both store null; any other text is stored as written, so a single space stays " "
     * rather than becoming null.
     */
    private fun updateIdentityField(input: Editable?) {
        when(flag) {
            1 -> {
                val vm = fragment.createViewModel()
                vm.userIdentity = with(vm.userIdentity) {
                    UserIdentity(countryOfResidence, firstName, lastName, accountType, companyName, if (input != null) {
                        val str = input.toString()
                        if (str.length == 0) null else str
                    } else { null }, taxiLicenseNumber, expiryDate)
                }
            }
            2 -> {
                val vm2 = fragment.createViewModel()
                vm2.userIdentity = with(vm2.userIdentity) {
                    UserIdentity(countryOfResidence, firstName, lastName, accountType, if (input != null) {
                        val str2 = input.toString()
                        if (str2.length == 0) null else str2
                    } else { null }, vatNumber, taxiLicenseNumber, expiryDate)
                }
            }
            else -> {
                val vm3 = fragment.createViewModel()
                vm3.userIdentity = with(vm3.userIdentity) {
                    UserIdentity(countryOfResidence, firstName, lastName, accountType, companyName, vatNumber, if (input != null) {
                        val str3 = input.toString()
                        if (str3.length == 0) null else str3
                    } else { null }, expiryDate)
                }
            }
        }
    }

    /**
     * Handles the flag-0 role; only ClickEventPrimary acts. The identity is read before launching,
     * and the edits in this class assign new UserIdentity objects rather than changing the old
     * one, so later edits do not change the value handed to IdentityCollectSuspend. The loading
     * event is posted before the launch, so it comes ahead of anything the job posts.
     */
    private fun invoke(p1: SealedUiEvent) {
        if (p1 is ClickEventPrimary) {
            fragment.createViewModel().let {
                val userIdentity = it.userIdentity
                it.pending.setValue(DisplayLoadingIndicator2(true))
                // viewModelScope cancels the job when the view model is cleared.
                it.viewModelScope.launch(block = IdentityCollectSuspend(it, userIdentity, null))
            }
        }
    }
}
