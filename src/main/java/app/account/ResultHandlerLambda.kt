/*
 * Handles the result of a prior step. When enabled, the PaymentMean in a Success becomes the
 * default payment mean by its id; when disabled, the Success only yields Success(Unit).
 */
package app.account

import app.domain.PaymentMean
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ResultHandlerLambda(
    private val isEnabled: Boolean,
    private val useCase: FiservPaymentMeanService,
) {

    suspend operator fun invoke(result: Result<*>): Flow<*> {
        // Any non-Success result is re-emitted as a Failure with its error type, which is null
        // when the result is not a Failure.
        return when (result) {
            is Success -> {
                return if (isEnabled) {
                    // The cast assumes the Success data is a PaymentMean, and any other data
                    // throws ClassCastException.
                    val paymentMeans = result.data as PaymentMean
                    useCase.setDefaultPaymentMean(fiservRegistrationId = paymentMeans.id)
                } else {
                    flowOf(Success(Unit))
                }
            }
            else -> flowOf(Failure(errorType = (result as? Failure)?.errorType))
        }
    }

}
