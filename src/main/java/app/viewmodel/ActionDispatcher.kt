/*
 * Shows a loading state, then acts on the owner's current UI state: it loads purchases, terminates
 * the order, or shows an empty purchase list.
 */
package app.viewmodel

import app.charging.uimodel.EmptyState
import app.charging.uimodel.UnconnectedUser
import app.ui.event.LoadingUiState
import app.ui.event.DisplayPurchases

class ActionDispatcher(
    private val owner: PurchasesViewModel2,
    private val pathway: Boolean
) {
    suspend fun run() {
        // The loading flag is the inverse of pathway.
        owner.resultLiveData.value = LoadingUiState(!pathway)

        when (val current = owner.uiState) {
            is EmptyState -> owner.loadPurchases()
            is UnconnectedUser -> owner.terminatePurchase(current.orderId, pathway)
            else -> owner.resultLiveData.value = DisplayPurchases(emptyList<Any>())
        }
    }
}
