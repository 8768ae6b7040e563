/*
 * Loads orders through fetchTermsStatusCall inside RecoveringInvoker.runWithRecovery, maps each
 * one and emits the mapped list once when collected.
 */
package app.flows

import app.domain.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

/**
 * Class containing fetching orders use case
 */
internal class OrderListFlow(
    private val orderSource: OrderRepository
) {
    operator fun invoke(): Flow<List<Order>> = flow {
        val result = mutableListOf<Order>()
        RecoveringInvoker.runWithRecovery { orderSource.fetchTermsStatusCall() }.forEach {
            // An order whose mapping throws NullPointerException is left out, so the emitted list
            // can be shorter than the response.
            try {
                result.add(orderSource.orderModelMapper.mapOrder(it))
            } catch (ignored: NullPointerException) {
            }
        }
        emit(result)
    }
}
