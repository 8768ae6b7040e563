/*
 * Fetches user items for the product id, converts that flow with serviceProductFetch, given the
 * chosen product and its list, into tariff results, and hands each one to handleResult.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun collectServiceProductSave(viewModel: PaymentViewModel2, productId: String, serviceProduct: ServiceProduct, productList: List<ServiceProduct>): Unit {
    val response: Flow<Result<List<PurchasePaymentMean>>> = viewModel.setPaymentMeanToDefault.fetchUserItem(productId)
    val flow: Flow<Result<InstantTariffDto>> = response.serviceProductFetch(viewModel, serviceProduct, productList)
    flow.collect { result: Result<InstantTariffDto> -> viewModel.handleResult(result) }
}
