package app.viewmodel

import app.result.transformFlow
import com.draririo.ev.msp.domain.models.product.ServiceProduct

class ProductSelector(
    private val repository: CheckoutViewModel,
    private val productCode: String,
    private val product: ServiceProduct?,
    private val items: List<ServiceProduct>,
) {
    suspend fun select() {
        val flow = repository.updateUser.fetchUserItem(productCode)
        // The user item is fetched first, and on success it leads on to subscribing the product.
        val resultFlow = transformFlow(flow, ProductResultHandler(repository, product, items)::handle)
        resultFlow.collect(ErrorCollector(repository, 1))
    }
}
