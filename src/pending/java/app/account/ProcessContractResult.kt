package app.account

import app.domain.BankCard
import app.emsp.model.ReservationModel
import app.result.Failure
import app.result.Outcome
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Use case responsible for processing the result of a contract creation.
 * It handles both success and failure outcomes from contract creation results.
 *
 * @property repository The repository used for user-related operations
 * @property reservation The bank card passed on with the successful result
 * @property userId The ID of the user
 */
class ProcessContractResult(
    private val repository: UserFetchHolder,
    private val reservation: BankCard,
    private val userId: String
) {
    /**
     * Processes the result of a contract creation operation.
     * On success, attempts to complete the payment mean job.
     * On failure, propagates the error.
     *
     * @param result The result of the contract creation operation
     * @return A flow that emits the payment completion result or propagates errors
     */
    suspend operator fun invoke(result: Outcome<ReservationModel>) = when (result) {
        is Success -> {
            // Only a Success goes on to the payment-mean job, which gets the reservation content,
            // the bank card and the user id. A Failure keeps its exception and is returned as a
            // single-item flow.
            withContext(Dispatchers.IO) {
                CompletePaymentMeanJob(
                    repository,
                    result.content,
                    reservation,
                    userId
                )
            }
        }
        is Failure -> flowOf(Failure(null, result.exception))
    }
}
