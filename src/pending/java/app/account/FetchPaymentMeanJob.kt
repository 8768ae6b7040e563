/*
 * Starts a card registration sync for a placed order and passes each result to
 * ValidatePaymentMeanJob, returning the validator's flows joined in order.
 */
package app.account

import app.domain.BankCard
import app.domain.PlacedOrder
import app.result.Failure
import app.result.Result
import app.sync.SyncRequestContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

internal class FetchPaymentMeanJob(
    private val card: BankCard,
    private val order: PlacedOrder,
    private val useCase: PaymentMeanUseCase,
    private val shouldRegisterCard: String
) {

    suspend fun run(): Flow<Result<Any>> {
        // An order with no card registration yields a single Failure wrapping a
        // NullPointerException, and no sync is started.
        val registration = order.cardRegistration
            ?: return flowOf(Failure(error = NullPointerException()))
        val params = SyncRequestContinuation(useCase.mangoPayRepository, registration, card)
        return withContext(Dispatchers.IO, params).flatMapConcat {
            // The same registration and card that built the sync request go to the validator, and
            // exceptions from either stage become one emitted Failure.
            ValidatePaymentMeanJob(useCase, order, shouldRegisterCard, registration, card).run(it)
        }.catch { emit(Failure(error = it)) }
    }

}
