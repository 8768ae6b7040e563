// Written from its callers (BusinessContractInteractor, the employer-hosting use case: repository.fetchBusinessStatusInformation(userId),
// fetchProfessionalStatus(userId, professionalId), sendBusinessValidationEmail(userId, email), createBusinessContract(userId, request) on
// the domain AccountRepository): the employer-hosting calls of app/flows over the account remote source: the user's business contracts
// (GET accounts/{userId}/employer-hosting), the validation e-mail (POST .../employer-hosting/validation) and the contract request
// (POST .../employer-hosting).
package app.account

import app.flows.EmployerHostingFlow
import app.flows.loadEmployerHosting
import app.flows.validateEmployerHostingEmail
import app.repository.AccountRepository
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.UserAccountRepositoryImpl
import com.draririo.ev.msp.domain.models.BusinessValidationEmail
import com.draririo.ev.msp.domain.models.CreateBusinessContract
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork
import com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Adapts the domain account repository to the employer-hosting calls. Each function reaches the
 * remote source through accountRemote, runs the call as a cold flow, wraps the value in Success
 * and turns any upstream error into one Failure(null, error). The cast chain needs a
 * UserAccountRepositoryImpl whose remote source is an app.flows.AccountRepository; anything else
 * throws ClassCastException.
 */
private fun AccountRepository.accountRemote() = (this as UserAccountRepositoryImpl).remoteSource as app.flows.AccountRepository

/** The business (employer-hosting) contracts of the user [userId]: Success(list), or Failure. */
internal fun AccountRepository.fetchBusinessStatusInformation(userId: String): Flow<Result<List<EmployerHostingNetwork>>> {
    // Resolved eagerly, outside the flow, so a failing cast throws from this function itself
    // instead of becoming a Failure through catch.
    val remote = accountRemote()
    // Nothing runs until the flow is collected, and catch sees only errors raised upstream of it,
    // not errors thrown by the collector.
    return flow<List<EmployerHostingNetwork>> { loadEmployerHosting(remote, userId) }
        .map<List<EmployerHostingNetwork>, Result<List<EmployerHostingNetwork>>> { Success(it) }
        .catch { emit(Failure(null, it)) }
}

/** Sends [email] (a professional id to check, or a code to validate) for the user [userId]: Success(the business contracts it gives), or Failure. */
internal fun AccountRepository.sendBusinessValidationEmail(userId: String, email: BusinessValidationEmail): Flow<Result<Collection<EmployerHostingNetwork>>> {
    val remote = accountRemote()
    // The flow's own collector is passed in, so EmployerHostingFlow emits into it directly.
    return flow<Collection<EmployerHostingNetwork>> { EmployerHostingFlow(remote, userId, email)(this) }
        .map<Collection<EmployerHostingNetwork>, Result<Collection<EmployerHostingNetwork>>> { Success(it) }
        .catch { emit(Failure(null, it)) }
}

/** Requests a business contract for the user [userId]: Success(the validation answer), or Failure. */
internal fun AccountRepository.createBusinessContract(userId: String, request: CreateBusinessContract): Flow<Result<EmployerHostingValidationEmailResponse>> =
    accountRemote().validateEmployerHostingEmail(userId, request)
        .map<EmployerHostingValidationEmailResponse, Result<EmployerHostingValidationEmailResponse>> { Success(it) }
        .catch { emit(Failure(null, it)) }
