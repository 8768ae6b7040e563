/*
 * Fetches the user item for a product code and passes each result through ProductResultHandler by
 * way of transformFlow. The outcome is collected with ErrorCollector. Through invoke, it can also
 * run as a suspend block on a CoroutineScope; invoke ignores the scope and just calls select.
 */
package app.viewmodel

import app.result.transformFlow
import com.draririo.ev.msp.domain.models.product.ServiceProduct

class ProductSelector(
    private val repository: CheckoutViewModel,
    private val productCode: String,
    private val product: ServiceProduct?,
    private val items: List<ServiceProduct>, continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = select()

    suspend fun select() {
        val flow = repository.defaultPaymentMean.fetchUserItem(productCode)
        val resultFlow = transformFlow(flow, ProductResultHandler(repository, product, items)::handle)
        resultFlow.collect(ErrorCollector(repository, 1))
    }
}
