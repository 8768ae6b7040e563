/*
 * Sends the payment mean id and its validation code to the remote source and returns its flow. The
 * flow emits Loading first, and any upstream error is emitted as a final Failure item.
 */
package app.sync

import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class ValidatePaymentMeanFlow(
    private val repository: UserPaymentMeanRepository,
    private val paymentMeanId: String,
    private val code: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        return repository.remoteSource.validatePaymentMean(
            paymentMeanId = paymentMeanId,
            code = code
        )
            .onStart { emit(Loading) }
            .catch { emit(Failure(it)) }
    }
}
