// Written from its caller (FragmentEventHandler kind 5: the BACS subscription page observes PaymentViewModel.resultLiveData).
package app.ui3

import app.ui.event.Confirm3DSLinkState
import app.ui.event.DisplayErrorMessageAlert
import app.ui.event.DisplayLoadingSpinner
import app.ui.event.PaymentSaved

/** Spinner, server message, the mandate signing page to open, or the subscription done (the success screen). */
fun onBacsEvent(fragment: PaymentMeanSubscriptionSelectionFragment2, event: Any?): Any {
    // Events that match no branch are ignored, and a DisplayErrorMessageAlert with a null id shows
    // nothing because let skips it.
    when (event) {
        is DisplayLoadingSpinner -> fragment.setLoadingState(event.isLoading)
        is DisplayErrorMessageAlert -> event.errorMessageId?.let { fragment.showMessage(it) }
        is Confirm3DSLinkState -> fragment.launchConfirmPayment(event.url)
        is PaymentSaved -> fragment.navigateToSuccess()
    }
    // Always returns Unit, whichever branch ran.
    return Unit
}
