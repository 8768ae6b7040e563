/*
 * Maps one purchase result to a follow-up flow and serves as the function that ServiceViewModel
 * passes to flatMapConcat.
 */
package app.account

import app.domain.BankCard
import app.domain.PurchaseResponse
import app.domain.PurchaseStatus
import app.error.MissingDataError
import app.error.PaymentFailedError
import app.resource.Failure
import app.resource.Resource
import app.resource.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Turns a purchase result into a flow; when the purchase carries details, the follow-up is
 * loaded on the IO dispatcher.
 */
class LocationFlowMapper(val owner: PaymentMeanUseCase, val bankCard: BankCard, val string: String) :
    suspend (Resource<*>) -> Flow<Any?> {

    override suspend fun invoke(result: Resource<*>): Flow<Any?> {
        // Every branch but one ends as a single-item flow; only a successful, non-failed purchase
        // with details returns early with the loader's flow.
        val failure = when (result) {
            is Success<*> -> {
                // Any payload that is not a PurchaseResponse throws ClassCastException here.
                val response = result.data as PurchaseResponse
                // A FAILED status wins even when details are present.
                if (response.purchase.status == PurchaseStatus.FAILED) {
                    Failure(null, PaymentFailedError)
                } else if (response.details != null) {
                    // PaymentResultLoader runs as the withContext block on the IO dispatcher and
                    // its flow is returned directly.
                    return withContext(Dispatchers.IO, PaymentResultLoader(bankCard, response, owner, string))
                } else {
                    Failure(null, MissingDataError)
                }
            }
            is Failure<*> -> Failure(null, result.error)
        }
        return flowOf(failure)
    }
}
