package app.viewmodel

import kotlinx.coroutines.flow.flowOf

class ResultHandler(
    private val owner: SignInViewModel,
    private val result: Result
) {
    /**
     * A failed result is passed on as a fresh Failure with the same exception.
     */
    suspend fun handleResult(): Any =
        when(result) {
            is Success -> owner.accountUseCase.requestSession()
            is Failure -> flowOf(Failure(null, result.exception))
        }
}
