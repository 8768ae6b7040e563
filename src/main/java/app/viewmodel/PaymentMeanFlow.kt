/*
 * Checks whether a payment mean of one type can be added. It joins the payment-mean status flow
 * with the account flow, and hands each joined value to a new PaymentMeanValidator. Every item
 * that the validator's flow emits goes to onPaymentMeanResult together with the type. The private
 * map helper changes only a Success's value.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.PaymentMeanType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import app.domain.PaymentMean
import app.result.Failure
import app.result.Loading
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.account.User

class PaymentMeanFlow(
    private val type: PaymentMeanType,
    private val owner: PaymentMeansViewModel3
) {
    /**
     * The opt-in is needed because flatMapConcat is an experimental API.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {

        val paymentMeans = owner.fetchPaymentMeans.fetchPaymentMeanStatus()
        val user = owner.accountUseCase()

        // The pair holds the list, or an empty list when it is null, and the user. A Failure or
        // Loading account result becomes a null user.
        combine(paymentMeans, user) { means, currentUser ->
            means.map { it.orEmpty() to (currentUser as? Success<*>)?.value as User? }
        }
            .flatMapConcat {
                PaymentMeanValidator(
                    type = type,
                    owner = owner
                ).run(it)
            }
            .collect {
                owner.onPaymentMeanResult(it, type)
            }
    }
}

// Written from its one use above (the first commit's Result.map): a Success's value transformed, any other result passed on.
private inline fun <T, R> Result<T>.map(transform: (T) -> R): Result<R> = when (this) {
    is Success -> Success(transform(value))
    is Failure -> this
    Loading -> Loading
}
