package app.account

import app.error.UnknownError
import app.result.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.domain.PaymentMean
import app.flows.PaymentMeanFlow
import app.repository.AccountRepository
import app.result.Result
import app.result.Success
import app.sync.UserAccountRepositoryImpl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Without a cached user id, the service is never called and a single Failure carrying UnknownError
 * is emitted.
 */
class SuspendUserFetch(
        private val service: UserFetchService,
        private val token: String
) {

    suspend fun fetch(): Flow<*> {
        val userId = service.fetchUserCache.getUser()?.id ?: return flowOf(Failure(null, UnknownError))

        val update = service.accountRepository.saveRemoteUser(userId, token)

        return MappedFlow(update, 22)
    }
}

/**
 * The payment mean [paymentMeanId] (the token SuspendUserFetch is given) of the user [userId] as the backend has it now (app/flows/PaymentMeanFlow over the repository's
 * remote source): Success(it), or Failure. The repository method is not in the first commit; it is built here.
 */
private fun AccountRepository.saveRemoteUser(userId: String, paymentMeanId: String): Flow<Result<PaymentMean>> =
    flow { PaymentMeanFlow(paymentMeanId, userId, (this@saveRemoteUser as UserAccountRepositoryImpl).remoteSource as app.flows.AccountRepository) }
        .map<PaymentMean, Result<PaymentMean>> { Success(it) }
        .catch { emit(Failure(null, it)) }
