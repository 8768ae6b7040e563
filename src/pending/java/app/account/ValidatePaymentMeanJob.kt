/*
 * Checks the result of a card registration sync and decides whether the order's payment mean
 * update continues. Only an error result with code DATA leads to UpdatePaymentMeanJob, which runs
 * on the IO dispatcher. Every other outcome ends in a single Failure.
 */
package app.account

import app.domain.BankCard
import app.domain.PlacedOrder
import app.emsp.model.BankCardRegistrationError
import app.emsp.model.BankCardRegistrationErrorCode
import app.emsp.model.BankCardRegistrationInfo
import app.error.MissingDataError
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

internal class ValidatePaymentMeanJob(
    private val useCase: PaymentMeanUseCase,
    private val order: PlacedOrder,
    private val shouldRegisterCard: String,
    private val info: BankCardRegistrationInfo,
    private val card: BankCard
) {

    /**
     * A Failure is passed on with its original error.
     */
    suspend fun run(initialResult: Result<RegistrationResult>): Flow<Result<Any>> =
        when (initialResult) {
            is Success -> {
                // A Success must carry a BankCardRegistrationError, and any other value makes this
                // cast throw.
                val error = (initialResult.value as BankCardRegistrationError)
                // Only DATA continues; every other error code ends in one Failure with
                // MissingDataError.
                when (error.errorCode) {
                    // info takes the card's shouldRegisterCard value, while the constructor's
                    // shouldRegisterCard string is passed separately to the update job.
                    BankCardRegistrationErrorCode.DATA -> withContext(Dispatchers.IO) {
                        UpdatePaymentMeanJob(
                            order,
                            info.copy(shouldRegisterCard = card.shouldRegisterCard),
                            error,
                            useCase,
                            shouldRegisterCard
                        ).run()
                    }
                    else -> flowOf(Failure(error = MissingDataError))
                }
            }
            is Failure -> flowOf(Failure(error = initialResult.error))
        }

}
