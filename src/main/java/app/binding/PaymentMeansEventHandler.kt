/*
 * Turns payment-means events into work on ProfileAccountPaymentMeansFragment. With kind 0, each
 * value must be a CardEvent, and its subtype decides the action: showing loading or messages,
 * replacing the adapter's list, opening confirmation dialogs whose answers go to
 * PaymentDeleteConfirm, navigating to mandate screens or starting an activity for a URL. With any
 * other kind, the value's content is ignored and any non-null value opens the add-payment
 * destination.
 */
package app.binding

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ui.event.CardDeleted
import app.ui.event.CardEvent
import app.ui.event.CardEventNone
import app.ui.event.CardNotDeletable
import app.ui.event.Confirm3DsFrameState
import app.ui.event.DisplayBacsViewState
import app.ui.event.DisplayConfirmCardDeletion
import app.ui.event.DisplayErrorMessageResId as DisplayMessage
import app.ui.event.DisplayPaymentMeans
import app.ui.event.DisplaySepaView
import app.ui.event.DisplaySetToDefaultPopup
import app.ui.event.LoadingFlag
import app.ui.event.ReloadPage
import app.ui.event.ResetEditNameState
import app.ui.event.ResetSelection
import app.ui3.FunctionObserver
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.fragments.payment.ConfirmPaymentFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountPaymentMeansFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlin.jvm.internal.Lambda

class PaymentMeansEventHandler(
    private val fragment: ProfileAccountPaymentMeansFragment,
    private val kind: Int
): Lambda<Unit>(1), kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws for null or for anything that is not a CardEvent, so a kind-0
                // instance must only observe CardEvent values.
                val event = p1 as CardEvent
                // Subtypes matched neither here nor in the nested when below fall through without
                // any effect or error.
                when (event) {
                    is LoadingFlag -> fragment.setLoadingState(event.isLoading)
                    is DisplayMessage -> fragment.showMessage(event.messageId)
                    is DisplayPaymentMeans -> {
                        val adapter = fragment.paymentMeansAdapter
                        // The old size is read before the list is replaced and passed to
                        // notifyRangeChanged, so it receives the previous count: replacing 3 items
                        // with 5 passes 3.
                        val previousSize = adapter.paymentMeans.size
                        // Only the List type itself is checked at runtime, so an element of the
                        // wrong type fails later, when the adapter reads that item.
                        adapter.paymentMeans = event.paymentMeans as List<app.domain.PaymentMean>
                        adapter.notifyRangeChanged(previousSize)
                    }
                    is ResetEditNameState -> fragment.showMessage(R.string.fragment_profile_account_payment_means_default_invalid_message)
                    is CardNotDeletable -> fragment.showMessage(R.string.fragment_delete_card_not_deletable)
                    is DisplayConfirmCardDeletion -> {
                        // The dialog carries the delete icon, and its answer is routed to
                        // PaymentDeleteConfirm with kind 0, which reacts only to ClickEventPrimary
                        // and then launches FetchDetailsCoroutine for this paymentMeanId.
                        val dialog = fragment.showActionDialog(
                            fragment.getString(R.string.fragment_delete_card_title),
                            fragment.getString(R.string.fragment_delete_card_information),
                            fragment.getString(R.string.fragment_delete_confirm_btn),
                            fragment.getString(R.string.cancel_btn),
                            R.drawable.ic_delete_payment_mean
                        )
                        // Observing with viewLifecycleOwner ties the dialog subscription to the
                        // fragment's view lifecycle rather than to the fragment itself.
                        dialog.observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(21, PaymentDeleteConfirm(fragment, event.paymentMeanId, 0))
                        )
                    }
                    is CardDeleted -> {
                        val message = fragment.getString(R.string.fragment_delete_card_deleted)
                        fragment.showErrorMessage(message)
                    }
                    is DisplaySetToDefaultPopup -> {
                        // This follows the same pattern as the delete dialog but has no icon. The
                        // answer goes to kind 1, which launches AppLinkFetchCollector for the
                        // event's paymentMeanId.
                        val dialog = fragment.showActionDialog(
                            fragment.getString(R.string.recurring_payment),
                            fragment.getString(R.string.recurring_payment_activation_explanations),
                            fragment.getString(R.string.fragment_delete_confirm_btn),
                            fragment.getString(R.string.cancel_btn)
                        )
                        dialog.observe(
                            fragment.viewLifecycleOwner,
                            FunctionObserver(21, PaymentDeleteConfirm(fragment, event.paymentMeanId, 1))
                        )
                    }
                    // ResultCollector6 once the backend made the mean the default one: the same confirmation.
                    is app.ui.event.PaymentSucceeded -> fragment.showErrorMessage(fragment.getString(R.string.fragment_profile_account_default_means_payment_confirmation))
                    is CardEventNone -> {
                        val message = fragment.getString(R.string.fragment_profile_account_default_means_payment_confirmation)
                        fragment.showErrorMessage(message)
                    }
                    else -> when (event) {
                        is ResetSelection -> {
                            val previousPage = PreviousPage.INSCRIPTION_PAGE
                            fragment.findNavController().navigate(BillingPeriodicitySwitchMap())
                        }
                        is ReloadPage -> {
                            val previousPage = PreviousPage.INSCRIPTION_PAGE
                            fragment.findNavController().navigate(BillingPeriodicityMapper())
                        }
                        is DisplayBacsViewState -> {
                            // Arguments are staged in a map and copied into the Bundle only for
                            // the keys present. Both keys are always set here, so the bundle
                            // always carries titleHeader and defaultPayment = false.
                            val arguments = HashMap<String, Any>()
                            arguments["titleHeader"] = R.string.fragment_modification_mandate_title_header
                            arguments["defaultPayment"] = false
                            val bundle = Bundle()
                            if (arguments.containsKey("titleHeader")) {
                                bundle.putInt("titleHeader", arguments["titleHeader"] as Int)
                            }
                            if (arguments.containsKey("defaultPayment")) {
                                bundle.putBoolean("defaultPayment", arguments["defaultPayment"] as Boolean)
                            }
                            // A null NavOptions leaves the options declared on the action in the
                            // navigation graph in effect.
                            fragment.findNavController().navigate(
                                R.id.action_profileAccountPaymentMeansFragment_to_modificationBacsFragment,
                                bundle,
                                null as androidx.navigation.NavOptions?
                            )
                        }
                        is DisplaySepaView -> {
                            // This builds the same bundle as the DisplayBacsViewState branch; only
                            // the destination action differs.
                            val arguments = HashMap<String, Any>()
                            arguments["titleHeader"] = R.string.fragment_modification_mandate_title_header
                            arguments["defaultPayment"] = false
                            val bundle = Bundle()
                            if (arguments.containsKey("titleHeader")) {
                                bundle.putInt("titleHeader", arguments["titleHeader"] as Int)
                            }
                            if (arguments.containsKey("defaultPayment")) {
                                bundle.putBoolean("defaultPayment", arguments["defaultPayment"] as Boolean)
                            }
                            fragment.findNavController().navigate(
                                R.id.action_profileAccountPaymentMeansFragment_to_modificationSepaFragment,
                                bundle,
                                null as androidx.navigation.NavOptions?
                            )
                        }
                        is Confirm3DsFrameState -> fragment.resultLauncher.launch(
                            Intent(fragment.context, AccountPendingAccessActivity::class.java).apply {
                                // The extras name ConfirmPaymentFragment and pass the event's url.
                                // Whatever the started activity returns comes back through the
                                // fragment's resultLauncher callback.
                                putExtra("extraFragmentName", ConfirmPaymentFragment::class.java.name)
                                putExtra("extraConfirmPaymentUrl", event.url)
                            }
                        )
                    }
                }
            }
            else -> {
                // Null is ignored. Any non-null value, whatever its type, navigates with an empty
                // Bundle.
                if (p1 != null) {
                    fragment.findNavController().navigate(
                        R.id.action_profileAccountPaymentMeansFragment_toAddPaymentFragment,
                        Bundle(),
                        null as androidx.navigation.NavOptions?
                    )
                }
            }
        }
    }
}
