/*
 * Saves a card registration by submitting an updated copy of it through SubmitBrowserInfoFlow on
 * the IO dispatcher. Each submit result is then passed on to CardDetailsCopier.
 */
package app.account

import app.emsp.model.ActivationData
import app.emsp.model.BankCardRegistrationError
import app.emsp.model.RegistrationErrorDetails
import app.emsp.model.RegistrationRequest
import app.result.Result
import app.sync.SubmitBrowserInfoFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.withContext

internal class SavePaymentMeanJob(
    private val registration: RegistrationRequest,
    private val details: RegistrationErrorDetails? = null,
    private val error: BankCardRegistrationError?,
    private val userFetchHolder: UserFetchHolder,
    private val shouldRegisterCard: String
) {

    suspend fun run(): Flow<Result<Any>> {
        // The error goes inside the info copy, so it travels with the registration.
        val newInfo = registration.info.copy(error = error)
        // The new registration also takes fresh ActivationData holding shouldRegisterCard, and
        // details replace any earlier error details, becoming null when none are given.
        val newRegistration = registration.copy(
            info = newInfo,
            activation = ActivationData(shouldRegisterCard = shouldRegisterCard),
            errorDetails = details
        )
        // CardDetailsCopier gets the updated registration, not the original one.
        return withContext(
            Dispatchers.IO,
            SubmitBrowserInfoFlow(userFetchHolder.accountRepository, newRegistration)
        ).flatMapConcat(CardDetailsCopier(newRegistration))
    }

}
