/*
 * Shows loading on the purchase form, gets the pending-session flow on the IO dispatcher, then
 * collects it with a PurchaseCollector.
 */
package app.viewmodel

import app.result.Result
import app.sync.ChargeTransactionRepository
import app.ui.event.DisplayLoadingStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun refreshPendingSession(viewModel: PurchasesViewModel): Unit {
    // If card number or holder name is null, nothing happens: loading is not shown and the
    // repository is never called.
    val id: String = viewModel.cardNumber ?: return
    val id2: String = viewModel.holderName ?: return
    viewModel.formLiveData.setValue(DisplayLoadingStatus(true))
    val repository: ChargeTransactionRepository = viewModel.fetchPurchase.repository as ChargeTransactionRepository
    val response: Flow<Result<*>> = withContext(Dispatchers.IO) { repository.refreshPendingSession(id, id2) }
    response.collect(PurchaseCollector(viewModel, 1, id))
}
