/*
 * Runs mobile activation with the stored token and emits the single Boolean that
 * RecoveringInvoker.isSuccessful returns for that call.
 */
package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

/**
 * Class containing validating mobile number use case
 */
internal class BooleanResultFlow(
    private val source: AccountRepository,
    private val token: String
) {
    operator fun invoke(): Flow<Boolean> = flow {
        val result = RecoveringInvoker.isSuccessful { MobileActivationFlow(source, token)() }
        emit(result)
    }
}
