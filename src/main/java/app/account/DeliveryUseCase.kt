/*
 * Turns a saved payment callback into a stream of pairs, each holding a result and a redirect URL
 * or null. observeDelivery saves the browser-info draft and looks at a successful placed order. It
 * emits the redirect URL if there is one, or emits at once if the order is already delivered.
 * Otherwise it hands off to fetchDeliveryStatus, which fetches the order's transaction again and
 * lets awaitDelivered decide between delivered, failed and still delivering.
 */
package app.account

import app.payment.PaymentCallback
import app.errors.DeliveryFailedError
import app.errors.DeliveryTimeout
import app.flow.mapResult
import app.domain.Order
import app.domain.PlacedOrder
import app.repository.PurchaseRepository
import app.result.Failure
import app.result.Success
import app.result.Loading
import com.draririo.ev.msp.domain.models.DeliveryStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

class DeliveryUseCase(
    val repository: PurchaseRepository,
    val preAuthPayment: PurchaseInteractor,
) {
    /**
     * A DeliveryTimeout thrown by awaitDelivered inside the first map reaches retryWhen, whose
     * predicate decides whether to collect the flow again, and so whether to call fetchTransaction
     * again. The last map swaps any Success for the original placedOrder, so the fetched order is
     * never emitted.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchDeliveryStatus(placedOrder: PlacedOrder): Flow<Any?> {
        val flow = repository.fetchTransaction(placedOrder.order.id)
        // (The merged OwnedFlow kinds 7 and 8, left out, did these two mappings: each order answer is awaited as delivered,
        // then paired, as a Success of the placed order, with no execution id.)
        return flow.map { result -> if (result is Success) awaitDelivered(result.value as Order) else result }
                .retryWhen(RetryPredicateFunction(4, null) as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)
                .map { result -> Pair(if (result is Success<*>) Success(placedOrder) else result, null) }
    }

    /**
     * Checks run in order: a delivered status gives Success first. Any status that is neither
     * delivered nor DELIVERING is a DeliveryFailedError. Only DELIVERING reaches the delay and
     * throw.
     */
    suspend fun awaitDelivered(order: Order): Any? {
        return when {
            preAuthPayment.isDelivered(order.deliveryStatus) -> Success(order)
            order.deliveryStatus != DeliveryStatus.DELIVERING ->
                Failure(null, DeliveryFailedError)
            else -> {
                // Still delivering: wait, then signal that the status must be fetched again
                delay(2_000L)
                throw DeliveryTimeout
            }
        }
    }

    suspend fun observeDelivery(callback: PaymentCallback): Any? {
        val flow = repository.saveBrowserInfoDraft(callback)
        return flow.mapResult { result ->
            when (result) {
                is Failure, Loading -> flowOf(Pair(result, null))
                is Success -> {
                    val placedOrder = result.value
                    when {
                        // The redirect check comes first, so an order with a non-empty URL emits
                        // that URL even if it is already delivered.
                        !placedOrder.executionDetails?.paymentRedirectUrl.isNullOrEmpty() ->
                            flowOf(Pair(result, placedOrder.executionDetails?.paymentRedirectUrl))
                        // A delivered order with no redirect needs no polling and emits with a
                        // null URL.
                        preAuthPayment.isDelivered(placedOrder.order.deliveryStatus) ->
                            flowOf(Pair(result, null))
                        else -> fetchDeliveryStatus(placedOrder)
                    }
                }
            }
        }
    }
}
