/*
 * Picks the next flow from a prior result: Success loads the session, Failure is rewrapped keeping
 * only its error, and anything else is re-emitted unchanged.
 */
package app.viewmodel

import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.flowOf

internal class ResultHandler(
    private val owner: SignInViewModel,
    private val result: Result<*>
) {
    suspend fun handleResult(): Any =
        when(result) {
            is Success -> owner.accountUseCase.loadSession()
            is Failure -> flowOf(Failure(null, result.error))
            else -> flowOf(result)
        }
}
