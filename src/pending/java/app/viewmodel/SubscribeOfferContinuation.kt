package app.viewmodel

import app.domain.Mandate
import com.draririo.ev.msp.domain.models.product.ServiceProduct

/**
 * Subscribes the product with the given mandates and hands every result to the checkout collector.
 */
class SubscribeOfferContinuation(private val viewModel: CheckoutViewModel, private val product: ServiceProduct, private val offers: List<Mandate>) {
    suspend fun run() {
        viewModel.subscribeProduct(product, offers).collect(
            CheckoutCollector(
                viewModel,
                2
            )
        )
    }
}
