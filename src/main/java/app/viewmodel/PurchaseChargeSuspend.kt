// Written from its callers (the reservation sheet's 15-second poll launches PurchaseChargeSuspend(viewModel) in the view model scope; the sheet's retry dialog launches PurchaseChargeRetrySuspend(viewModel)).
package app.viewmodel

/** Reloads the reservation of the charge the sheet shows (its order id); nothing happens before the charge data is set. */
class PurchaseChargeSuspend(private val viewModel: PurchaseViewModel) {
    suspend fun execute() {
        viewModel.chargeData?.orderId?.let { viewModel.loadPurchases(it) }
    }
}

/** The retry after a failed load: the same reload. */
class PurchaseChargeRetrySuspend(private val viewModel: PurchaseViewModel) {
    suspend fun execute() = PurchaseChargeSuspend(viewModel).execute()
}
