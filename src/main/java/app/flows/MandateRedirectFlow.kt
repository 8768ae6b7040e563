/*
 * Submits an IBAN mandate with the given token when the flow is collected, running the call inside
 * RecoveringInvoker.runWithRecovery.
 */
package app.flows

import app.domain.IbanMandateInformation
import app.domain.MandateActivationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

/**
 * Class containing submitting IBAN mandate use case
 */
internal class MandateRedirectFlow(
    private val service: AccountRepository,
    private val token: String,
    private val request: IbanMandateInformation
) {
    operator fun invoke(): Flow<MandateActivationData> = flow {
        val result = RecoveringInvoker.runWithRecovery { service.submitIbanMandate(token, request) }
        // The submission result is converted by the repository's mandate activation mapper, called
        // in infix form, and emitted once.
        emit(service.mandateActivationDataModelMapper map result)
    }
}
