/*
 * Fetches a reservation by reference for an account through GetReservation and emits, once per
 * collection, the Boolean that isSuccessful derives from that call.
 */
package app.flows

import unnamed.RecoveringInvoker.isSuccessful
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckReference(
    private val repository: OrderRepository,
    private val accountId: String,
    private val reference: String
) {
    suspend operator fun invoke(): Flow<Boolean> = flow {
        val result = isSuccessful {
            GetReservation(
                repository = repository,
                accountId = accountId,
                reference = reference
            ).invoke()
        }

        emit(result)
    }
}
