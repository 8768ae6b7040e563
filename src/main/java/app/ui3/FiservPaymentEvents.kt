// Written from their callers (FragmentEventHandler kind 7, the Fiserv payment page's events; PaymentPageFiservFragment and
// app/viewmodel/SaveChargingRequestContinuation post them on PayAsYouGoViewModel.pending).
package app.ui3

import app.result.Failure
import com.draririo.ev.msp.fragments.PaymentPageFiservFragment
import com.draririo.ev.msp.slms.R

/**
 * Sealed parent of the hosted payment page's events: loading with an optional message, an error
 * message, the form fields to post, and the final result. A when over them needs no else branch.
 */
sealed class FiservPaymentEvent

/** Loading on or off, with the string [message] under it. */
open class FiservPaymentLoading(@JvmField val isLoading: Boolean, @JvmField val message: Int?) : FiservPaymentEvent()

/** The message [messageId] to show. */
class FiservPaymentError(@JvmField val messageId: Int) : FiservPaymentEvent()

/** The Fiserv hosted form's fields, to post in the payment web view. */
class FiservPaymentForm(@JvmField val form: Map<String, String>) : FiservPaymentEvent()

/** What the payment ended with. */
class FiservPaymentResult(@JvmField val result: Any?) : FiservPaymentEvent()

/**
 * Adapts the argument order: callers pass the message first, while showLoading takes the flag
 * first.
 */
fun PaymentPageFiservFragment.displayLoading(message: Int?, isLoading: Boolean) = showLoading(isLoading, message)

/** A failed payment shows its message; a payment the backend accepted opens the success page of the charge. */
fun PaymentBaseFragment.onPaymentMeanResult(result: Any?) {
    /**
     * A result that is neither a Failure nor a Success does nothing. A missing arguments bundle or
     * an absent anonymousCharge key counts as false.
     */
    if (result is Failure) showMessage(app.main.ErrorMessageMapper.toMessageResId(result.error))
    else if (result is app.result.Success<*>) navigateToSuccess(arguments?.getBoolean("anonymousCharge") ?: false)
}
