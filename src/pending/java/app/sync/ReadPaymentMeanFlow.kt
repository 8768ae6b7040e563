/*
 * Reads one payment mean by id from the remote source and returns its flow. The flow emits Loading
 * first, and an upstream error is emitted as a final Failure item.
 */
package app.sync

import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class ReadPaymentMeanFlow(
    private val repository: UserPaymentMeanRepository,
    private val paymentMeanId: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        return repository.remoteSource.readPaymentMean(
            paymentMeanId = paymentMeanId
        )
            .onStart { emit(Loading) }
            .catch { emit(Failure(it)) }
    }
}
