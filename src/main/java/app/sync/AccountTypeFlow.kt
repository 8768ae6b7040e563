// Written from its callers (app/sync/AccountTypeRequest: `new AccountTypeFlow(holder, accountType, label, null)` gets the saved language and
// hands back the flow of the service products; UserContractUseCase and ReservationTransactionService read it through
// app/account/HolderLoads.loadActiveItems): the service products offered to an account type (GET products/services), [label] as the city code.
package app.sync

import app.result.Success
import com.draririo.ev.msp.domain.models.account.AccountType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker
import kotlin.coroutines.Continuation

/**
 * Shaped as a suspend function so it can be chained after the language load; the incoming language
 * is ignored and completion is never stored.
 */
class AccountTypeFlow(
    private val holder: AccountDataHolder,
    private val accountType: AccountType,
    private val label: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Flow<Any?> {
    /** Success(the products; one that can't be mapped is left out) or one Failure. The language is not sent: the call takes none. */
    override suspend fun invoke(language: Any?): Flow<Any?> = catchAsFailure(flow {
        // As app/flows/ServiceProductsLoader.kt, without a country filter (that loader takes a non-null country code).
        val models = RecoveringInvoker.runWithRecovery {
            // The trailing null leaves the country filter unset. RecoveringInvoker wraps the call,
            // and whatever it still throws ends the flow with one Failure through catchAsFailure.
            holder.remoteDataSource.api.getServiceProductsByAccountType(accountType.name, label, null)
        }
        // Each model is mapped on its own, and a mapping exception drops only that item: three
        // models with one bad give a Success of two, and all bad give a Success of an empty list.
        emit(Success(models.mapNotNull { runCatching { holder.remoteDataSource.serviceProductModelMapper.toServiceProduct(it) }.getOrNull() }))
    })
}
