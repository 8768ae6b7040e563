package app.account

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map

class PaymentMeansRepositoryUseCase(
        private val repository: AccountRepository,
        private val fetchUserId: UserNameProvider
) {
    suspend fun createPaymentMeans(uid: String, accountId: String) = repository.createPaymentMeans(uid, accountId)
            .flatMapConcat { result ->
                when (result) {
                    is Result.Success -> updateDefaultMeans(uid)
                    is Result.Failure -> Result.Success(ErrorKind.ERROR).toFlow()
                }
            }

    suspend fun updateDefaultMeans(uid: String) = fetchPaymentMeansList()
            .flatMapConcat { result -> result.map { accounts ->
                accounts.entities.map { it.copy(isDefault = it.uid == uid) }
                        .toList().let { ResultData(it) }
            }.toFlow() }

    suspend  fun fetchHistory(id: String) = fetchPaymentMeansList()
            .flatMapConcat { result -> result.map { accounts ->
                accounts.entities.filterNot { it.uid == id }
                        .toList().let { ResultData(it) }
            }.toFlow() }

    suspend fun updatePaymentMeans(uid: String, accountId: String) = repository.updatePaymentMeans(uid, accountId)
            .flatMapConcat { result ->
                when (result) {
                    is Result.Success -> fetchHistory(uid)
                    is Result.Failure -> Result.Success(ErrorKind.ERROR).toFlow()
                }
            }

    suspend fun fetchPaymentMeansList() = repository.fetchUserInformation().map { result -> result }

    suspend fun fetchPaymentMeansFor(item: String) = fetchPaymentMeansList().flatMapConcat {
        it.map { items ->
            items.entities.filter { it.uid == item }.toList().let {
                ResultData(it)
            }
        }.toFlow()
    }

    suspend fun fetchPaymentMeansForUser(name: String) = fetchUserId.getUserName().let {
        // Without a user name nothing is fetched and UnknownUserError is emitted.
        if(null != it) fetchPaymentMeansList().flatMapConcat {
            it.map {
                // Matches fuel cards by name, or bank cards whose type is the first CreditCardType
                // whose raw equals name; if none matches, firstOrNull gives null.
                ResultData(it.entities.filter { it.cardAccount.let { it is FuelCard && it.name == name } || it.cardAccount.let { it is BankCard && it.card.type == CreditCardType.values().firstOrNull { it.raw == name } } })
            }.toFlow()
        } else Result.Failure(exception = UnknownUserError).toFlow()
    }


}
