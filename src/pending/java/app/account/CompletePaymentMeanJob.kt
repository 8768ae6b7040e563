/*
 * Starts a sync request for a bank card on the IO dispatcher and hands each result to
 * ProcessPaymentResultJob, returning that job's flows joined one after another.
 */
package app.account

import app.domain.BankCard
import app.emsp.model.RegistrationRequest
import app.result.Failure
import app.result.Result
import app.sync.SyncRequestContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.withContext

internal class CompletePaymentMeanJob(
    private val userFetchHolder: UserFetchHolder,
    private val registration: RegistrationRequest,
    private val card: BankCard,
    private val shouldRegisterCard: String
) {

    suspend fun run(): Flow<Result<Any>> {
        val params = SyncRequestContinuation(userFetchHolder.mangoPayRepository, registration.info, card)
        // flatMapConcat lets each follow-up flow finish before the next result is taken, and catch
        // emits one Failure holding any exception thrown by the sync or processing stages.
        return withContext(Dispatchers.IO, params).flatMapConcat {
            ProcessPaymentResultJob(
                userFetchHolder,
                registration,
                shouldRegisterCard
            ).run(it)
        }.catch { emit(Failure(error = it)) }
    }

}
