// Written from its caller (FragmentEventHandler kind 8: the SEPA subscription page observes CheckoutViewModel.resultLiveData).
package app.ui3

import app.ui.event.ActionScreenEventOne
import app.ui.event.Confirm3DSLinkState
import app.ui.event.ErrorMessageIdResultState
import app.ui.event.ShowLoadingSpinnerState

/** Spinner, server message, the mandate signing page to open, or the subscription done (the success screen). */
fun onCheckoutEvent(fragment: PaymentMeanSubscriptionSelectionFragment2, event: Any?): Any {
    // Events that match no branch are ignored, and an ErrorMessageIdResultState with a null id
    // shows nothing.
    when (event) {
        is ShowLoadingSpinnerState -> fragment.setLoadingState(event.isLoading)
        is ErrorMessageIdResultState -> event.errorMessageId?.let { fragment.showMessage(it) }
        is Confirm3DSLinkState -> fragment.launchConfirmPayment(event.url)
        is ActionScreenEventOne -> fragment.navigateToSuccess()
    }
    // Always returns Unit, whichever branch ran.
    return Unit
}
