/*
 * Subscribes the view model's product with the given terms and feeds each emitted result to
 * ErrorCollector with the value 2.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.product.ServiceProduct

class SubscribeOfferContinuation(private val viewModel: CheckoutViewModel, private val product: ServiceProduct, private val offers: List<TermsAcceptance>, continuation: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Lets an instance be passed straight to a coroutine builder as its block; the scope is not
     * used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel.subscribeProduct(product, offers).collect(
            ErrorCollector(
                viewModel,
                2
            )
        )
    }
}
