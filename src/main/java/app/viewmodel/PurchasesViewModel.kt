/*
 * View model for a purchase and card form that sends all of its events through the single
 * formLiveData stream. fetchPurchaseById sets a loading state, then collects the transaction flow
 * into PurchaseCollector, which is given the purchase id. updateFormValidity enables or disables
 * the button from the holder name and card number fields.
 */
package app.viewmodel

import app.ui.event.EnableButton
import app.ui.event.DisplayLoadingStatus as PurchaseLoading
import app.main.SingleLiveEvent
import app.main.ErrorMessageMapper
import app.account.PurchaseTransactionFetchRequest as UserFlowUseCase
import app.account.ReservationTransactionService
import app.ui2.BaseViewModel

class PurchasesViewModel(
    val fetchPurchasesTransactions: ReservationTransactionService,
    val handlingErrorsServer: ErrorMessageMapper,
    val fetchPurchase: UserFlowUseCase,
) : BaseViewModel(null, null) {
    var holderName: String? = null


    var cardNumber: String? = null


    var expiryDate: String? = null


    @JvmField val formLiveData = SingleLiveEvent<Any>()

    val enabled: Boolean = true

    suspend fun fetchPurchaseById(purchaseId: String) {
        formLiveData.setValue(PurchaseLoading(true))
        val result = fetchPurchase.fetchTransaction(purchaseId)
        result.collect(PurchaseCollector(this, 0, purchaseId))
    }

    fun updateFormValidity() {
        // Only holderName and cardNumber are checked. The button is enabled when both are
        // non-empty, and disabled when either is null or empty.
        formLiveData.setValue(EnableButton(!holderName.isNullOrEmpty() && !cardNumber.isNullOrEmpty()))
    }
}
