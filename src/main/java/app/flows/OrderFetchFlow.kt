/*
 * Builds a cold flow that fetches an account model for userId under RecoveringInvoker and emits
 * the single Order mapped from it.
 */
package app.flows

import app.domain.Order
import com.draririo.ev.msp.api.models.OrderModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

internal fun OrderRepository.orderFetchFlow(userId: String): Flow<Order> = flow {
        val model = RecoveringInvoker.runWithRecovery { fetchAccount(userId) } as OrderModel
        emit(
                model.let {
                    orderModelMapper.mapOrder(it)
                }
        )
    }
