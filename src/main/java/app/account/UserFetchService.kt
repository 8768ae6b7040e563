package app.account

import app.error.UnknownError
import app.domain.BacsMandateInformation
import app.domain.IbanMandateInformation
import app.domain.Mandate
import app.repository.AccountRepository
import app.result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.domain.MandateActivationData
import app.flows.ActivateMandate
import app.flows.MandateRedirectFlow
import app.result.Result
import app.result.Success
import app.sync.UserAccountRepositoryImpl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class UserFetchService(
    val accountRepository: AccountRepository,
    val fetchUserCache: UserProvider
) {

    suspend fun updateProfile(data: Mandate, token: String): Flow<*> {
        val userId = fetchUserCache.getUser()?.id ?: return flowOf(Failure(null, UnknownError))
        // Unlike updateContact, null mandate parameters are passed on to the profile mandate
        // unchecked.
        val profileMandate = IbanMandateInformation(data.firstParameter, data.secondParameter, token)

        return MappedFlow(accountRepository.fetchAccountLookup(userId, profileMandate), 21)
    }

    /**
     * Mandate id and IBAN are both required here; either being null fails before the repository is
     * called.
     */
    suspend fun updateContact(data: Mandate, token: String): Flow<*> {
        val userId = fetchUserCache.getUser()?.id ?: return flowOf(Failure(null, UnknownError))
        val mandateId = data.firstParameter ?: return flowOf(Failure(null, UnknownError))
        val iban = data.secondParameter ?: return flowOf(Failure(null, UnknownError))
        val bacsMandateInformation = BacsMandateInformation(iban, mandateId, token)

        return MappedFlow(accountRepository.fetchAccountData(userId, bacsMandateInformation), 20)
    }
}

// The two mandate calls of the account repository are not in the first commit's repository; they are built here on the first-commit
// flows over the repository's remote source (UserAccountRepositoryImpl.remoteSource, the app.flows.AccountRepository).

/** Submits the SEPA mandate of the user [userId] (app/flows/MandateRedirectFlow): Success(activation data, with the page to open), or Failure. */
private fun AccountRepository.fetchAccountLookup(userId: String, mandate: IbanMandateInformation): Flow<Result<MandateActivationData>> =
    MandateRedirectFlow((this as UserAccountRepositoryImpl).remoteSource as app.flows.AccountRepository, userId, mandate)()
        .map<MandateActivationData, Result<MandateActivationData>> { Success(it) }
        .catch { emit(Failure(null, it)) }

/** Submits the BACS mandate of the user [userId] (app/flows/ActivateMandate): Success(activation data, with the page to open), or Failure. */
private suspend fun AccountRepository.fetchAccountData(userId: String, mandate: BacsMandateInformation): Flow<Result<MandateActivationData>> =
    ActivateMandate((this as UserAccountRepositoryImpl).remoteSource as app.flows.AccountRepository, userId, mandate)()
        .map<MandateActivationData, Result<MandateActivationData>> { Success(it) }
        .catch { emit(Failure(null, it)) }
