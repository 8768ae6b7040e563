// Written from its callers (members of app.repository.AccountRepository that app/account use cases call and for which no
// first-commit suspend lambda of app/sync is left): UserAccountRepositoryImpl hands them to the first-commit flows of app/flows,
// on the IO dispatcher as its other members do, each value as a Success and an exception as one Failure.
package app.sync

import app.domain.BacsMandateInformation
import app.domain.IbanMandateInformation
import app.domain.MandateActivationData
import app.flows.AccountRepository
import app.flows.ActivateMandate
import app.flows.MandateRedirectFlow
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** The SEPA mandate of the user, submitted by MandateRedirectFlow: Success(its activation data), or Failure. */
internal suspend fun UserAccountRepositoryImpl.submitIbanMandate(userId: String, mandate: IbanMandateInformation): Flow<Result<MandateActivationData>> =
    withContext(Dispatchers.IO) {
        MandateRedirectFlow(remoteSource as AccountRepository, userId, mandate)()
            .map<MandateActivationData, Result<MandateActivationData>> { Success(it) }
            .catch { emit(Failure(null, it)) }
    }

/** The BACS mandate of the user, submitted by ActivateMandate: Success(its activation data), or Failure. */
internal suspend fun UserAccountRepositoryImpl.submitBacsMandate(userId: String, mandate: BacsMandateInformation): Flow<Result<MandateActivationData>> =
    withContext(Dispatchers.IO) {
        ActivateMandate(remoteSource as AccountRepository, userId, mandate)()
            .map<MandateActivationData, Result<MandateActivationData>> { Success(it) }
            .catch { emit(Failure(null, it)) }
    }
