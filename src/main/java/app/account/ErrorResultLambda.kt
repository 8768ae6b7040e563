/*
 * Reacts to the outcome of an earlier step: a Success makes the payment means under key the
 * default, and any other result emits a Success carrying ErrorKind.ERROR.
 */
package app.account

import app.result.Failure
import app.result.Result
import app.result.Success
import app.error.ErrorKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ErrorResultLambda(
    private val repository: PaymentMeansRepositoryUseCase,
    private val key: String,
) {

    suspend operator fun invoke(result: Result<*>): Flow<*> {
        return when (result) {
            is Success -> {
                repository.updateDefaultMeans(key)
            }
            else -> flowOf(Success(ErrorKind.ERROR))
        }
    }

}
