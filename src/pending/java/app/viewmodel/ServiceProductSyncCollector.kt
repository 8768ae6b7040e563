/*
 * Subscribes the view model to an offer for the chosen service product and list, then collects the
 * tariff results, passing each to handleOfferResponse.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun syncServiceProduct(viewModel: PaymentViewModel, serviceProduct: ServiceProduct, productList: List<ServiceProduct>): Unit {
    val flow: Flow<Result<InstantTariffDto>> = viewModel.subscribeToOffer(serviceProduct, productList)
    flow.collect { response: Result<InstantTariffDto> -> viewModel.handleOfferResponse(response) }
}
