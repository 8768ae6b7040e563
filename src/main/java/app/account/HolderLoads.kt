// Written from its callers (UserContractUseCase: repository.loadUserOffers(id) / loadUserInfo(id) on app.sync.UserInfoHolder,
// contractRepository.loadActiveItems(accountType, type) on app.sync.AccountDataHolder): they run the first commit's compiled bodies
// app/sync/UserInfoLoadFlow and app/sync/AccountTypeRequest, which read the saved language first and then hand on to
// app/sync/SyncLocaleUpdateJob (the user's contracts, GET accounts/{id}/contracts) and app/sync/AccountTypeFlow (the service
// products of an account type, GET products/services).
package app.account

import app.result.Result
import app.sync.AccountDataHolder
import app.sync.AccountTypeRequest
import app.sync.UserInfoLoadFlow
import app.sync.UserInfoHolder
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.UserContract
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.flow.Flow

/** The contracts of the user [id]: Success(list), or one Failure when the call fails (the first commit's app/sync/UserInfoLoadFlow). */
@Suppress("UNCHECKED_CAST")
suspend fun UserInfoHolder.loadUserOffers(id: String): Flow<Result<List<UserContract>>> =
    (UserInfoLoadFlow(this, id, null) as suspend (Any?) -> Any?).invoke(null) as Flow<Result<List<UserContract>>>

/** The same contracts as [loadUserOffers]: the user's information screen reads them as the user's subscriptions. */
suspend fun UserInfoHolder.loadUserInfo(id: String): Flow<Result<List<UserContract>>> = loadUserOffers(id)

/** The service products offered to [accountType] ([type] goes as the city code): Success(list), or one Failure (the first commit's
 *  app/sync/AccountTypeRequest). */
@Suppress("UNCHECKED_CAST")
suspend fun AccountDataHolder.loadActiveItems(accountType: AccountType, type: String): Flow<Result<List<ServiceProduct>>> =
    (AccountTypeRequest(this, accountType, type, null) as suspend (Any?) -> Any?).invoke(null) as Flow<Result<List<ServiceProduct>>>
