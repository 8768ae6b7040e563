// Written from its callers (UserContractUseCase: repository.loadUserOffers(id) / loadUserInfo(id) on app.sync.UserInfoHolder,
// contractRepository.loadActiveItems(accountType, type) on app.sync.AccountDataHolder). The first commit's compiled bodies
// (app/sync/UserInfoLoadFlow, app/sync/AccountTypeRequest) read the saved language first and then hand on to flows that exist
// nowhere (SyncLocaleUpdateJob, AccountTypeFlow); these do the same over the app/flows calls: the user's contracts
// (GET accounts/{id}/contracts) and the service products of an account type (GET products/services).
package app.account

import app.flows.fetchUserContracts
import unnamed.RecoveringInvoker
import app.result.Result
import app.result.Success
import app.sync.AccountDataHolder
import app.sync.UserCacheStore
import app.sync.UserInfoHolder
import app.sync.catchAsFailure
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.UserContract
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Suppress("UNCHECKED_CAST")
private fun savedLanguage(store: Any?): Flow<String?> =
    ((store as UserCacheStore).defaultLanguage as Flow<Any?>).map { (it as? Success<*>)?.value as String? }

/** The contracts of the user [id]: Success(list), or one Failure when the call fails. */
@Suppress("UNCHECKED_CAST")
suspend fun UserInfoHolder.loadUserOffers(id: String): Flow<Result<List<UserContract>>> =
    catchAsFailure(savedLanguage(userInfoRepository).flatMapConcat { language ->
        remoteDataSource.fetchUserContracts(id, language ?: "").map { Success(it) }
    }) as Flow<Result<List<UserContract>>>

/** The same contracts as [loadUserOffers]: the user's information screen reads them as the user's subscriptions. */
suspend fun UserInfoHolder.loadUserInfo(id: String): Flow<Result<List<UserContract>>> = loadUserOffers(id)

/** The service products offered to [accountType] ([type] goes as the city code): Success(list), or one Failure. */
@Suppress("UNCHECKED_CAST")
suspend fun AccountDataHolder.loadActiveItems(accountType: AccountType, type: String): Flow<Result<List<ServiceProduct>>> =
    catchAsFailure(savedLanguage(userInfoRepository).flatMapConcat {
        flow {
            // As app/flows/ServiceProductsLoader.kt, without a country filter (that loader takes a non-null country code).
            val models = RecoveringInvoker.runWithRecovery {
                remoteDataSource.api.getServiceProductsByAccountType(accountType.name, type, null)
            }
            emit(Success(models.mapNotNull { runCatching { remoteDataSource.serviceProductModelMapper.toServiceProduct(it) }.getOrNull() }))
        }
    }) as Flow<Result<List<ServiceProduct>>>
