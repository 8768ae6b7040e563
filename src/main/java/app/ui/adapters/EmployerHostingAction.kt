/*
 * Runs one of three actions for a row of EmployerHostingNetworkAdapter, chosen by kind. Kind 0
 * opens the activation badge screen for the network's pending contract, and kind 1 launches the
 * offer purchase transaction for the network. Any other value syncs the network in a view model
 * coroutine. Each branch first casts adapter.listener to EmployerHostingFragment.
 */
package app.ui.adapters

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.draririo.ev.msp.activities.TransactionActivity
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork
import com.draririo.ev.msp.fragments.profile.EmployerHostingFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import app.models.ContractStatus
import app.home.state.TransactionLauncher
import kotlinx.coroutines.launch
import app.viewmodel.syncHostingNetwork

class EmployerHostingAction(
    val adapter: EmployerHostingNetworkAdapter,
    val existingHostingNetwork: EmployerHostingNetwork,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Throws if the listener is null or is not an EmployerHostingFragment.
                val fragment = adapter.listener as EmployerHostingFragment
                // firstOrNull yields null when contracts exist but none is PENDING.
                // The error message is shown when contracts is null or holds no pending contract.
                existingHostingNetwork.contracts?.firstOrNull { contract ->
                    contract.status == ContractStatus.PENDING
                }?.let { contract ->
                    fragment.findNavController().navigate(
                        R.id.activationBadgeFragment,
                        Bundle().apply {
                            // Only the first PENDING contract's id is passed to
                            // activationBadgeFragment, under the ProfileBadgeSubscriptionIdArg
                            // key.
                            putString(
                                "ProfileBadgeSubscriptionIdArg",
                                contract.id
                            )
                        }
                    )
                } ?: fragment.showMessage(R.string.technical_error_message)
            }
            1 -> {
                val fragment = adapter.listener as EmployerHostingFragment
                // Opens the purchase flow at offerSelectionFragmentPurchase with EMPLOYER_HOSTING
                // as the previous page. It also passes the network's name and its professional id
                // value, which is null when professionalId is null.
                TransactionLauncher.navigateToTransaction(
                    TransactionActivity.Companion,
                    fragment.requireActivity(),
                    R.id.offerSelectionFragmentPurchase,
                    false,
                    null,
                    PreviousPage.EMPLOYER_HOSTING,
                    null,
                    existingHostingNetwork.name,
                    existingHostingNetwork.professionalId?.value,
                    null
                )
            }

            else -> {
                val fragment = adapter.listener as EmployerHostingFragment
                fragment.createViewModel().apply {
                    // The sync runs in viewModelScope, so it keeps going after this action returns
                    // and is cancelled only when that view model is cleared.
                    viewModelScope.launch {
                        syncHostingNetwork(existingHostingNetwork)
                    }
                }
            }
        }
    }

    // Written from their caller (EmployerHostingNetworkAdapter: listener.onAction(EmployerHostingAction.X.INSTANCE, network)):
    // the row actions; EmployerHostingFragment.onAction runs them as kinds 0 (badge), 1 (offers) and 2 (sync).
    object SendContractRecognitionEmail
    object ViewAvailableOffers
    object ResendEmail
}
