/*
 * Maps a fetch result to the next flow. On success it subscribes to the offer with a fresh mutable
 * copy of the product list, so the caller's list is never changed. Failure and any other result
 * pass through unchanged as a one-item flow.
 */
package app.viewmodel

import app.result.Failure
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.flowOf

class ResultMapper(private val viewModel: ServiceViewModel, private val product: ServiceProduct, private val products: List<ServiceProduct>) {
    suspend fun run(originalResult: Result<*>) = when (originalResult) {
        is Success<*> -> {products.toMutableList().let { suspendCoroutineUninterceptedOrReturn { c -> SubscriptionPaymentViewModel.subscribeToOffer(viewModel, product, it, c) } }}
        is Failure -> flowOf(originalResult)
        else -> flowOf(originalResult)
    }
}
