/*
 * Submits a CIT purchase for the link id with a fixed app link string and hands each emitted
 * result to handleData.
 */
package app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun collectAppLinkFetch(viewModel: PaymentMeansViewModel2, linkId: String): Unit {
    val response: Flow<Result<List<PurchasePaymentMean>>> = viewModel.setPaymentMeanToDefault.submitCitPurchase(linkId, "app://slms.example")
    response.collect { data: Result<List<PurchasePaymentMean>> -> viewModel.handleData(data) }
}
