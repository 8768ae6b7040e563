/*
 * Sends mandate data for the cached user to the account repository as an IBAN or a BACS mandate
 * and wraps the result in a MappedFlow; missing input yields one UnknownError Failure instead.
 */
package app.account

import app.error.UnknownError
import app.domain.BacsMandateInformation
import app.domain.IbanMandateInformation
import app.domain.Mandate
import app.repository.AccountRepository
import app.result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UserFetchService(
    val accountRepository: AccountRepository,
    val fetchUserCache: UserProvider
) {

    suspend fun updateProfile(data: Mandate, token: String): Flow<*> {
        val userId = fetchUserCache.getUser()?.id ?: return flowOf(Failure(null, UnknownError))
        // Both mandate parameters pass through even when null; only the user id is required here.
        val profileMandate = IbanMandateInformation(data.firstParameter, data.secondParameter, token)

        return MappedFlow(accountRepository.fetchAccountLookup(userId, profileMandate), 21)
    }

    suspend fun updateContact(data: Mandate, token: String): Flow<*> {
        val userId = fetchUserCache.getUser()?.id ?: return flowOf(Failure(null, UnknownError))
        val mandateId = data.firstParameter ?: return flowOf(Failure(null, UnknownError))
        val iban = data.secondParameter ?: return flowOf(Failure(null, UnknownError))
        // Note the order: the IBAN, read from secondParameter, comes before the mandate id from
        // firstParameter.
        val bacsMandateInformation = BacsMandateInformation(iban, mandateId, token)

        return MappedFlow(accountRepository.fetchAccountData(userId, bacsMandateInformation), 20)
    }
}
