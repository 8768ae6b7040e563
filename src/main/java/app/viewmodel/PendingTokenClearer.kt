/*
 * Fetches the purchase by the view model's expiryDate, doing nothing when null.
 */
package app.viewmodel

suspend fun clearPendingToken(viewModel: PurchasesViewModel): Unit {
    viewModel.expiryDate?.let { id ->
        viewModel.fetchPurchaseById(id)
    }
}
