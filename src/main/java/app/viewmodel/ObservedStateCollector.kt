/*
 * Collects the flow from refreshUserCache and hands each emitted Result, success or failure, to
 * the view model's handleData.
 */
package app.viewmodel

import app.domain.PaymentMean as PurchasePaymentMean
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun collectObservedState(viewModel: PaymentMeansViewModel): Unit {
    val data: Flow<Result<List<PurchasePaymentMean>>> = viewModel.fetchPaymentMeans.refreshUserCache()
    data.collect { data: Result<List<PurchasePaymentMean>> -> viewModel.handleData(data) }
}
