/*
 * Chains account-repository flows so that a write to payment means is followed by a fresh read of
 * the user's information, narrowed to the entities that match a given id. Each step uses
 * flatMapConcat, so the follow-up read starts only after the write's result arrives, and results
 * keep their order. A write result that is not a Success is emitted as Success(ErrorKind.ERROR),
 * not as a Failure.
 */
package app.account

import app.error.ErrorKind
import app.error.UnknownError
import app.repository.AccountRepository
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

class PaymentMeansRepositoryUseCase(
        private val repository: AccountRepository,
        private val fetchUserId: UserNameProvider
) {
    /**
     * After a successful create, this emits updateDefaultMeans(uid), which holds only the entities
     * equal to uid.
     */
    suspend fun createPaymentMeans(uid: String, accountId: String) = repository.createPaymentMeans(uid, accountId)
            .flatMapConcat { result ->
                when (result) {
                    is Success -> updateDefaultMeans(uid)
                    else -> Success(ErrorKind.ERROR).toFlow()
                }
            }

    suspend fun updateDefaultMeans(uid: String) = fetchPaymentMeansList()
            .flatMapConcat { result -> result.map { accounts ->
                accounts.entities.filter { it == uid }
                        .toList().let { ResultData(it) }
            }.toFlow() }

    /**
     * Keeps the entities that are not equal to id, the opposite of updateDefaultMeans;
     * updatePaymentMeans calls it after a successful update.
     */
    suspend  fun fetchHistory(id: String) = fetchPaymentMeansList()
            .flatMapConcat { result -> result.map { accounts ->
                accounts.entities.filterNot { it == id }
                        .toList().let { ResultData(it) }
            }.toFlow() }

    suspend fun updatePaymentMeans(uid: String, accountId: String) = repository.updatePaymentMeans(uid, accountId)
            .flatMapConcat { result ->
                when (result) {
                    is Success -> fetchHistory(uid)
                    else -> Success(ErrorKind.ERROR).toFlow()
                }
            }

    suspend fun fetchPaymentMeansList() = repository.fetchUserInformation().map { result -> result }

    suspend fun fetchPaymentMeansFor(item: String) = fetchPaymentMeansList().flatMapConcat {
        it.map { items ->
            items.entities.filter { it == item }.toList().let {
                ResultData(it)
            }
        }.toFlow()
    }

    /**
     * With no user name, this emits a single Failure with UnknownError and skips the list read;
     * otherwise the entities equal to name are passed to ListMembershipLambda together with that
     * user name.
     */
    suspend fun fetchPaymentMeansForUser(name: String) = fetchUserId.getUserName().let {
        if(null != it) fetchPaymentMeansList().flatMapConcat {
            it.map {
                // (This version keeps no fuel or bank cards among the favourites: the ids equal to name are kept.)
                ResultData(it.entities.filter { it == name })
            }.toFlow()
        }.flatMapConcat(ListMembershipLambda(this, name, it)::invoke) else app.result.Failure(null, UnknownError).toFlow()
    }


}

// Written from its calls above: the list itself (Result.map wraps it in Success once).
private fun <T> ResultData(value: T): T = value
