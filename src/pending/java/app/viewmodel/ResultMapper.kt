package app.viewmodel

import com.draririo.ev.msp.domain.models.product.ServiceProduct

class ResultMapper(private val viewModel: ServiceViewModel, private val product: ServiceProduct, private val products: List<ServiceProduct>) {
    suspend fun run(originalResult: Result) = when (originalResult) {
        is Success<*> -> {products.toMutableList().let { viewModel.subscribeToOffer(product,it) }}
        is Failure -> ErrorFlow(originalResult)
    }
}
