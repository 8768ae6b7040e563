/*
 * Turns screen events of the account type selection fragment into fragment actions, and kind
 * chooses which stream an instance handles. Any nonzero kind expects AccountTypeUiEvent values and
 * toggles loading, fills the adapter, shows messages or navigates. Kind 0 expects the confirmation
 * dialog's result. Control flows from ShowConfirmDialog, which shows the dialog and subscribes a
 * kind-0 instance to its result, to a primary click that makes the view model select the personal
 * account type. A value of the wrong type for the instance's kind makes the cast fail.
 */
package app.ui3

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.charging.uimodel.ConfirmationCancelled
import app.ui.event.AccountTypeUiEvent
import app.ui.event.ClickEventPrimary
import app.ui.event.GoToForcedOfferPage
import app.ui.event.GoToOffersProposals
import app.ui.event.GoToSuccess
import app.ui.event.GoToWelcome
import app.ui.event.LoadingState
import app.ui.event.SealedUiEvent
import app.ui.event.SelectAccountType
import app.ui.event.ShowConfirmDialog
import app.ui.event.ShowMessageResAccount
import app.ui.event.TypesLoaded
import app.ui2.BaseFragment
import app.main.ConfirmationMapper
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.fragments.AccountTypeSelectionFragment
import com.draririo.ev.msp.slms.R

/**
 * Usable wherever a single-argument callback is expected, such as an observer lambda; kind is
 * fixed at construction.
 */
class AccountTypeSelectionObserver(val fragment: AccountTypeSelectionFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        when (kind) {
            0 -> {
                // The cast throws if the value is null or is not a SealedUiEvent.
                val uiEvent = p1 as SealedUiEvent

                // Only a primary click acts; every other dialog result is ignored.
                when {
                    uiEvent is ClickEventPrimary -> {
                        // posts a loading state, then saves the personal account type
                        val viewModel = fragment.createViewModel()
                        viewModel.selectAccountType(AccountType.PERSONAL)
                    }
                }

            }

            else -> {
                // Subtypes without a branch below fall through and do nothing.
                val uiEvent = p1 as AccountTypeUiEvent
                when (uiEvent) {
                    is LoadingState -> BaseFragment.setLoadingState(fragment, uiEvent.isLoading)

                    is TypesLoaded -> {
                        // The loaded list replaces the adapter's items as a whole.
                        fragment.accountTypeAdapter.items = uiEvent.types
                    }

                    is GoToSuccess -> {
                        // The success screen gets a dialog config mapped from
                        // ConfirmationCancelled.instance, stored under the key
                        // confirmationDataArg.
                        val confirmationData = ConfirmationMapper.toDialogConfig(ConfirmationCancelled.instance)
                        fragment
                            .findNavController()
                            .navigate(
                                R.id.successFragment,
                                bundleOf("confirmationDataArg" to confirmationData),
                                null
                            )
                    }

                    is GoToWelcome -> {
                        fragment
                            .findNavController()
                            .navigate(R.id.action_accountTypeSelectionFragment_to_welcomeFragment, null, null)
                    }

                    is ShowMessageResAccount ->
                        uiEvent.messageRes?.let {

                            // A null messageRes shows nothing; otherwise the value goes through
                            // toInt before it is used as the message resource.
                            fragment.showMessage(it.toInt()) }

                    is GoToOffersProposals ->
                        fragment.findNavController()
                            .navigate(R.id.action_accountTypeSelectionFragment_to_offersProposalsFragment, null, null)

                    is GoToForcedOfferPage -> {
                        val navController = fragment.findNavController()
                        val arguments = HashMap<String, Any?>()
                        val bundle = Bundle()
                        if (arguments.containsKey("isFromLogin")) {
                            bundle.putBoolean("isFromLogin", arguments["isFromLogin"] as Boolean)
                        } else {
                            bundle.putBoolean("isFromLogin", false)
                        }
                        navController.navigate(R.id.action_accountTypeSelection_to_offerSelectionFragment,
                            bundle,
                            null)

                    }

                    is SelectAccountType ->
                        fragment
                            .findNavController()
                            .navigate(AccountTypeSelectionAction(uiEvent.accountType))

                    is ShowConfirmDialog -> {
                        // Shows a two-button dialog built from string resources and returns an
                        // observable result instead of waiting for a choice.
                        val dialogResult = BaseFragment.`showActionDialog$default`(fragment,
                            fragment.getString(R.string.fragment_account_type_dialog_title),
                            fragment.getString(R.string.fragment_account_type_dialog_message),
                            fragment.getString(R.string.fragment_delete_confirm_btn),
                            fragment.getString(R.string.cancel_btn), 0, false, 80
                        )
                        val lifecycleOwner = fragment.viewLifecycleOwner
                        // A kind-0 observer on the same fragment routes the dialog result to the
                        // primary-click branch above. Each ShowConfirmDialog adds one more
                        // subscription, bound to the view lifecycle so that it ends with the view.
                        val resultObserver = AccountTypeSelectionObserver(fragment, 0)
                        dialogResult.observe(lifecycleOwner) { resultObserver(it) }
                    }
                }

            }
        }
    }
}
