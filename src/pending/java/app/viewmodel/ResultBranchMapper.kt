/*
 * Maps a result to a payment-means flow: success fetches by the UserItem's id, failure yields a
 * single Failure with the same error.
 */
package app.viewmodel

import app.account.UserPurchaseUseCase
import app.domain.UserItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

suspend fun mapResult(result: Result<Pair<*, UserItem>>, repository: UserPurchaseUseCase): Flow<Result<List<PurchasePaymentMean>>> {
    return when (result) {
        is Result.Success -> {
            val data: String = result.value.second.id
            repository.fetchUserItem(data)
        }
        is Result.Failure -> flowOf(Result.Failure(null, result.error))
    }
}
