package app.sync

import app.result.Failure
import app.result.Loading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class UpdatePaymentMeanFlow(
    private val repository: PaymentMeanEditRepository,
    private val paymentMeanId: String,
    private val values: List<*>,
    private val options: List<*>
) {
    suspend operator fun invoke(scope: CoroutineScope): Flow<*> {
        // The options list is sent under the name optionalFields. Both lists are forwarded as
        // given, with no checks, so an empty list goes through unchanged.
        return repository.remoteSource.updatePaymentMean(
            paymentMeanId = paymentMeanId,
            values = values,
            optionalFields = options
        )
            .onStart { emit(Loading) }
            .catch { emit(Failure(it)) }
    }
}
