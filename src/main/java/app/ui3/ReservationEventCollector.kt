// Written from its caller (PurchaseReservationFragment.collectEvents launches it in the sheet's lifecycle scope).
package app.ui3

import events.CancelReservation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Collects the sheet's requests on PurchaseViewModel.purchaseFlow: a CancelReservation cancels that reservation. */
class ReservationEventCollector(private val fragment: PurchaseReservationFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Collects purchaseFlow for as long as the launching scope lives. Each CancelReservation
     * resets the flow to null and then asks the view model to cancel that id; any other value is
     * skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel2
        viewModel.purchaseFlow.collect { request ->
            if (request is CancelReservation) {
                // Taken once: a new request of the same reservation is sent again.
                viewModel.purchaseFlow.value = null
                // The id is read from the request already in hand, so clearing the flow first does
                // not lose it.
                viewModel.cancelReservation(request.id)
            }
        }
    }
}
