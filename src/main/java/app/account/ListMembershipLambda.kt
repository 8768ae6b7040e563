/*
 * Given a result that lists ids, this asks the delegate to update the payment means for secretId
 * and clientId or to create them.
 */
package app.account

import app.result.Failure
import app.result.Result
import app.result.Success
import app.error.ErrorKind
import kotlinx.coroutines.flow.flowOf

class ListMembershipLambda(
    val delegate: PaymentMeansRepositoryUseCase,
    val secretId: String,
    val clientId: String,
) {
    suspend operator fun invoke(result: Result<List<String>>) = when (result) {
        is Success -> result.value.contains(secretId).let {
            // Ids already in the list are updated, the others are created.
            when {
                it -> delegate.updatePaymentMeans(secretId, clientId)
                else -> delegate.createPaymentMeans(secretId, clientId)
            }
        }
        else -> flowOf(Success(ErrorKind.ERROR))
    }
}
