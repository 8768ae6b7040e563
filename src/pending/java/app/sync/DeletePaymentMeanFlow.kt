/*
 * Asks the remote source to delete the payment mean with the given id and returns its flow. The
 * flow emits Loading first, and an upstream error is turned into a final Failure item.
 */
package app.sync

import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class DeletePaymentMeanFlow(
    private val repository: UserPaymentMeanRepository,
    private val paymentMeanId: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        return repository.remoteSource.deletePaymentMean(
            paymentMeanId = paymentMeanId
        )
            .onStart { emit(Loading) }
            .catch { emit(Failure(it)) }
    }
}
