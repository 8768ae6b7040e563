/*
 * Submits an order for a customer and aggregator through safeCall and emits its domain mapping.
 */
package app.flows

import kotlinx.coroutines.flow.flow

internal fun OrderModelRepository.orderFlow(
	customerId: String,
	aggregatorId: String,
) = flow {
	val orderModel = safeCall(
		{
			api.submitOrder(
				customerId,
				aggregatorId,
			)
		},
	)
	emit(orderModelMapper.toDomain(orderModel))
}
