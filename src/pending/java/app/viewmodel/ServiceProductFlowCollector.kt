/*
 * Fetches user items for the product id, turns that flow into a tariff flow with
 * serviceProductFlow, using the chosen product and list, and passes each tariff result to
 * handleResponse.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun collectServiceProductFlow(viewModel: PaymentViewModel, productId: String, serviceProduct: ServiceProduct, productList: List<ServiceProduct>): Unit {
    val response: Flow<Result<List<PurchasePaymentMean>>> = viewModel.setPaymentMeanToDefault.fetchUserItem(productId)
    val flow: Flow<Result<InstantTariffDto>> = response.serviceProductFlow(viewModel, serviceProduct, productList)
    flow.collect { response: Result<InstantTariffDto> -> viewModel.handleResponse(response) }
}
