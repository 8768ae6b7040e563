/*
 * Saves the browser info for a payment and maps each result to a follow-up flow. A Failure keeps
 * only its error code. A placed order whose status counts as failed becomes PaymentFailedError.
 * Otherwise a retryable observer runs RegistrationCardFunction on Dispatchers.IO, and a
 * non-retryable one runs FetchPaymentMeanJob on Dispatchers.IO with the card adjusted. Exceptions
 * in the whole chain go to FlowErrorHandler(9).
 */
package app.account

import app.callbacks.PaymentCallback
import app.errors.PaymentFailedError
import app.flow.mapResult
import app.domain.BankCard
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class PreAuthPaymentObserver(
    val preAuthPayment: PaymentMeanUseCase,
    val request: PaymentCallback,
    val retryable: Boolean,
    val order: BankCard,
    val fromCache: Boolean,
    val tag: String,
) {
    suspend fun observe(): Flow<Any?> {
        val chargeFlow = preAuthPayment.purchaseRepository.saveBrowserInfo(request)

        val resultFlow = chargeFlow.mapResult { result ->
            when (result) {
                is Failure -> flowOf(Failure(null, result.errorCode))
                is Success -> {
                    val placedOrder = result.value
                    // The failed-status check comes before retryable, so a failed order never
                    // reaches card registration.
                    if (preAuthPayment.preAuthPayment.isFailed(placedOrder.order.status)) {
                        flowOf(Failure(null, PaymentFailedError))
                    } else if (retryable) {
                        withContext(
                            Dispatchers.IO,
                            RegistrationCardFunction(placedOrder = placedOrder),
                        )
                    } else {
                        // copy leaves the constructor's card as it is, and only shouldRegisterCard
                        // takes the fromCache value.
                        val bankAccount = order.copy(
                            shouldRegisterCard = fromCache,
                        )
                        withContext(
                            Dispatchers.IO,
                            FetchPaymentMeanJob(
                                bankAccount = bankAccount,
                                placedOrder = placedOrder,
                                preAuthPayment = preAuthPayment,
                                callback = tag,
                            ),
                        )
                    }
                }
            }
        }

        // catch only covers errors thrown upstream of it, which here means the save and the
        // mapping steps.
        return resultFlow.catch(FlowErrorHandler(9))
    }
}
