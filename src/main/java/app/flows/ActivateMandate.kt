/*
 * Submits a user's BACS mandate through SubmitBacsMandate inside runWithRecovery, then emits one
 * MandateActivationData carrying the redirect URL of the result.
 */
package app.flows

import app.domain.BacsMandateInformation
import app.domain.MandateActivationData
import unnamed.RecoveringInvoker.runWithRecovery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ActivateMandate(
    private val repository: AccountRepository,
    private val userId: String,
    private val mandate: BacsMandateInformation
) {
    suspend operator fun invoke(): Flow<MandateActivationData> = flow {
        val continueUrl =
            runWithRecovery { SubmitBacsMandate(repository, userId, mandate).invoke() }
        // A null result still emits, with a null redirect URL.
        emit(MandateActivationData(continueUrl?.redirectUrl))
    }
}
