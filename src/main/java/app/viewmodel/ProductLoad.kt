/*
 * Fetches the user item for the payment mean's id and passes each result through ResultMapper.
 * flatMapConcat finishes each mapped flow before starting the next, and everything ends up in
 * PaymentMeanCollector.
 */
package app.viewmodel

import app.domain.PaymentMean
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

class ProductLoad(private val viewModel: SubscriptionPaymentViewModel, private val request: PaymentMean, private val product: ServiceProduct, private val products: List<ServiceProduct>) {
    /**
     * Each emission is cast to Result, so any other value type throws here.
     */
    suspend fun run() {(request.id.let { viewModel.setPaymentMeanToDefault.fetchUserItem(it) } as Flow<Any?>)
        .flatMapConcat { ResultMapper(viewModel,product,products).run(it as app.result.Result<*>) as Flow<Any?> }
        .collect(PaymentMeanCollector(viewModel, 3));}
}
