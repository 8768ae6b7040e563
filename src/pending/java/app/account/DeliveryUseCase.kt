package app.account

import app.callbacks.PaymentCallback
import app.errors.DeliveryFailedError
import app.errors.DeliveryTimeout
import app.flow.mapResult
import app.domain.Order
import app.domain.PlacedOrder
import app.repository.PurchaseRepository
import app.result.Failure
import app.result.Success
import com.draririo.ev.msp.domain.models.DeliveryStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.retryWhen

class DeliveryUseCase(
    val repository: PurchaseRepository,
    val preAuthPayment: PurchaseInteractor,
) {
    /**
     * The inner kind 7 mapping is retried by the predicate before the outer kind 8 mapping pairs
     * results with placedOrder.
     */
    suspend fun fetchDeliveryStatus(placedOrder: PlacedOrder): MappedFlow {
        val flow = repository.fetchProfile(placedOrder.order.id)
        return MappedFlow(
            upstream = MappedFlow(upstream = flow, source = this, kind = 7)
                .retryWhen(RetryPredicateFunction(shouldRetry = 4)),
            source = placedOrder,
            kind = 8,
        )
    }

    suspend fun awaitDelivered(order: Order): Any? {
        return when {
            preAuthPayment.isDelivered(order.deliveryStatus) -> Success(order)
            // Any status other than delivered or still delivering is a final failure, not retried.
            order.deliveryStatus != DeliveryStatus.DELIVERING ->
                Failure(null, DeliveryFailedError)
            else -> {
                // Still delivering: wait, then signal that the status must be fetched again
                delay(2_000L)
                // The throw is what makes the retry predicate fetch the status again; returning a
                // value here would stop polling after one 2 second wait.
                throw DeliveryTimeout
            }
        }
    }

    suspend fun observeDelivery(callback: PaymentCallback): Any? {
        val flow = repository.saveBrowserInfoDraft(callback)
        return flow.mapResult { result ->
            when (result) {
                is Failure -> flowOf(Pair(result, null))
                is Success -> {
                    val placedOrder = result.value
                    when {
                        // An execution id takes priority: when present it is emitted even if
                        // delivery has not finished.
                        !placedOrder.executionDetails?.id.isNullOrEmpty() ->
                            flowOf(Pair(result, placedOrder.executionDetails?.id))
                        // Already delivered orders skip polling and emit no execution id.
                        preAuthPayment.isDelivered(placedOrder.order.deliveryStatus) ->
                            flowOf(Pair(result, null))
                        else -> fetchDeliveryStatus(placedOrder)
                    }
                }
            }
        }
    }
}
