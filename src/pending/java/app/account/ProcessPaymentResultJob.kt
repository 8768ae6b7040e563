/*
 * Decides how a card registration result continues by branching on the error code the result
 * carries. Every branch hands the original registration to SavePaymentMeanJob on the IO
 * dispatcher. The branches differ in two ways: whether the error object itself or flattened
 * details are attached, and whether the save flow is then mapped further.
 */
package app.account

import app.emsp.model.BankCardRegistrationError
import app.emsp.model.BankCardRegistrationErrorCode
import app.emsp.model.RegistrationErrorDetails
import app.emsp.model.RegistrationRequest
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

internal class ProcessPaymentResultJob(
    private val userFetchHolder: UserFetchHolder,
    private val registration: RegistrationRequest,
    private val shouldRegisterCard: String
) {

    /**
     * A Failure is passed on as a new Failure with the same error, and nothing is saved.
     */
    suspend fun run(initialResult: Result<RegistrationResult>): Flow<Result<Any>> =
        when (initialResult) {
            is Success -> {
                // A Success is expected to hold a BankCardRegistrationError, and any other value
                // makes this cast throw.
                val error = (initialResult.value as BankCardRegistrationError)
                when (error.errorCode) {
                    // DATA errors are saved with the error object attached and no details, and the
                    // save job's flow is returned unmapped.
                    BankCardRegistrationErrorCode.DATA -> withContext(Dispatchers.IO) {
                        SavePaymentMeanJob(
                            registration,
                            error = error,
                            userFetchHolder = userFetchHolder,
                            shouldRegisterCard = shouldRegisterCard
                        ).run()
                    }
                    else -> withContext(Dispatchers.IO) {
                        // For other codes the error object is dropped and its message, field and
                        // code are flattened into details; with key "k1" the third value reads
                        // "<code>=k1", and a null or empty key gives null.
                        val key = error.key
                        // Only this branch feeds the save results through
                        // RegistrationResultMapper, which is built from the initial result.
                        SavePaymentMeanJob(
                            registration,
                            RegistrationErrorDetails(
                                error.message,
                                error.field,
                                if (key.isNullOrEmpty().not()) "${error.errorCode.code}=$key" else null
                            ),
                            null,
                            userFetchHolder,
                            shouldRegisterCard
                        ).run()
                    }.flatMapConcat(RegistrationResultMapper(initialResult))
                }
            }
            is Failure -> flowOf(Failure(error = initialResult.error))
        }

}
