/*
 * Asks the remote source to make the given payment mean the default, passing the option string
 * through unchanged. The flow emits Loading first, and an upstream error becomes a final Failure
 * item.
 */
package app.sync

import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class SetPaymentMeanDefaultFlow(
    private val repository: UserPaymentMeanRepository,
    private val paymentMeanId: String,
    private val option: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        return repository.remoteSource.setDefault(
            paymentMeanId = paymentMeanId,
            option = option
        )
            .onStart { emit(Loading) }
            .catch { emit(Failure(it)) }
    }
}
