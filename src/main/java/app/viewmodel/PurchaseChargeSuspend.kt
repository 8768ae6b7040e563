// Written from its callers (the reservation sheet's 15-second poll, app/support3/DispatchRunnable kind 1, launches PurchaseChargeSuspend(viewModel, null) in the view model scope; the confirm of the sheet's cancel dialog, DialogClickHandler default kind, launches PurchaseChargeRetrySuspend(viewModel)).
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads the reservation of the charge the sheet shows (its order id); nothing happens before the charge data is set. */
class PurchaseChargeSuspend(private val viewModel: PurchaseViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Two coroutine bodies for the reservation sheet, both acting on chargeData's order id and
     * doing nothing while chargeData or its orderId is null. One reloads the purchases and the
     * other cancels the reservation. This secondary constructor takes the continuation argument
     * callers pass and drops it.
     */
    constructor(viewModel: PurchaseViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    /**
     * invoke only delegates, so execute can also be called directly with the same effect.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.chargeData?.orderId?.let { viewModel.loadPurchases(it) }
    }
}

/** The confirm of the sheet's "cancel reservation?" dialog: cancels the reservation the sheet shows (its order id). */
class PurchaseChargeRetrySuspend(private val viewModel: PurchaseViewModel) {
    suspend fun execute() {
        // This reads the order id at confirm time, so it cancels whichever charge the sheet holds
        // then.
        viewModel.chargeData?.orderId?.let { viewModel.cancelReservation(it) }
    }
}
