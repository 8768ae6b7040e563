// Written from its callers (PaymentPageMangopayFragment observes with it: kind 0 the "ConfirmPaymentAuthorizationArg" a destination
// leaves in the back stack entry's saved state, kind 1 PaymentViewModel2's events, which its view model and ResultCollector5 post).
package app.ui3

import android.content.Intent
import app.charging.uimodel.AuthorisationPayment
import app.ui.event.ClearConfirm3DSState
import app.ui.event.ClearMandate
import app.ui.event.Confirm3DSUrlState
import app.ui.event.DisplayLoadingFlag4
import app.ui.event.DisplayLoadingWithSubtitle
import app.ui.event.ErrorMessageIdCardState
import app.ui.event.GoToChargeConfirmationPage
import app.ui2.BaseFragment
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.fragments.PaymentPageMangopayFragment
import com.draririo.ev.msp.fragments.payment.ConfirmPaymentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One function object serves two observers of the payment page, chosen by kind. With kind 0 it
 * takes an authorisation answer and runs the page's suspend follow-up on the main thread. With any
 * other kind it turns view-model events into loading changes, messages, the 3-D Secure activity or
 * the move to the result screen. Values of any other type are ignored, so the same handler can
 * observe a stream that also carries unrelated events.
 */
class PaymentPageEventHandler(private val fragment: PaymentPageMangopayFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only kind 0 is special; every other kind value is treated as the event stream.
        when (kind) {
            // The 3-D Secure answer handed back through the saved state: handled as the activity result is (PaymentResultHandler 7).
            0 -> if (value is AuthorisationPayment) {
                // Each answer launches its own coroutine on the main dispatcher, so the suspend
                // block may touch views. Values of any other type under kind 0 are dropped.
                CoroutineScope(Dispatchers.Main).launch { PaymentPageSuspendLambda(value, fragment, null).invoke(this, null) }
            }
            else -> when (value) {
                is DisplayLoadingWithSubtitle -> fragment.showLoading(value.isLoading, value.text)
                is DisplayLoadingFlag4 -> BaseFragment.setLoadingState(fragment, value.isLoading)
                is ClearConfirm3DSState -> BaseFragment.setLoadingState(fragment, false)
                is ErrorMessageIdCardState -> value.errorMessageId?.let { fragment.showMessage(it) }
                // The card needs 3-D Secure: its page opens in AccountPendingAccessActivity; the answer comes back to
                // the fragment's resultLauncher (PaymentResultHandler kind 7).
                is Confirm3DSUrlState -> fragment.resultLauncher.launch(
                    Intent(fragment.requireContext(), AccountPendingAccessActivity::class.java)
                        .putExtra("extraFragmentName", ConfirmPaymentFragment::class.java.name)
                        .putExtra("extraConfirmPaymentUrl", value.url)
                )
                is GoToChargeConfirmationPage -> {
                    // The status is saved before navigateToResult is called, so it is already
                    // stored when the page moves on.
                    fragment.saveUserStatus(value.userStatus)
                    PaymentPageMangopayFragment.navigateToResult(fragment)
                }
                // A subscription paid (ResultCollector5 mode 3).
                is ClearMandate -> PaymentPageMangopayFragment.navigateToResult(fragment)
                else -> {}
            }
        }
    }
}
