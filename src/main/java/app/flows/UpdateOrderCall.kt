/*
 * Submits the transaction id, status and card token of an UpdateOrder for userId through
 * api.updatePayAsYouGo.
 */
package app.flows

import app.domain.UpdateOrder
import com.draririo.ev.msp.api.models.UpdateOrderModel

internal suspend fun OrderRepository.updateOrderCall(
    userId: String,
    input: UpdateOrder
) = api.updatePayAsYouGo(userId, UpdateOrderModel(input.ipgTransactionId, input.transactionStatus, input.cardToken))
