// Written from its callers (PaymentMeansUseCase, the "getPlatformConfig" use case of the view models and AccountTypeResolver):
// the platform configuration (GET references/common/config) in the saved language, as app/flows/PlatformConfigFlow fetches it
// and app/sync/PlatformConfigFlow wraps it in Success; an exception ends the flow with one Failure.
package app.account

import app.repository.PaymentMeansRepository
import app.result.Result
import app.result.Success
import app.sync.catchAsFailure
import app.sync.ReferenceReservationRepository
import app.sync.UserCacheStore
import com.draririo.ev.msp.domain.models.PlatformConfigResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import app.mapper.AccountTypeMapper2
import com.draririo.ev.msp.domain.models.account.AccountType
import unnamed.RecoveringInvoker

/** The platform configuration for the language saved on the device ("en-GB" when none is saved). */
@Suppress("UNCHECKED_CAST")
internal fun PaymentMeansRepository.platformConfig(): Flow<Result<PlatformConfigResponse>> {
    // Both casts run when platformConfig is called, outside catchAsFailure. A repository that is
    // not a ReferenceReservationRepository, or a store that is not a UserCacheStore, throws
    // ClassCastException to the caller.
    val references = this as ReferenceReservationRepository
    val language = (references.userInformationRepository as UserCacheStore).defaultLanguage as Flow<Any?>
    return catchAsFailure(language.flatMapConcat { saved ->
        val key = ((saved as? Success<*>)?.value as? String) ?: "en-GB"
        app.flows.PlatformConfigFlow(references.remoteSource, key).asFlow()
            .flatMapConcat(app.sync.PlatformConfigFlow(2, null) as suspend (PlatformConfigResponse) -> Flow<Any?>)
    }) as Flow<Result<PlatformConfigResponse>>
}

/** The account types the backend offers (GET references/account/types), as the first commit's app/sync/DataSyncLoader reads them from the same remote source: Success(list), or one Failure. */
@Suppress("UNCHECKED_CAST")
internal fun PaymentMeansRepository.accountTypes(): Flow<Result<List<AccountType>>> {
    val remote = (this as ReferenceReservationRepository).remoteSource
    return catchAsFailure(flow {
        // The request goes through RecoveringInvoker.runWithRecovery. Whatever it still throws is
        // raised inside the flow, where catchAsFailure wraps it.
        val models = RecoveringInvoker.runWithRecovery { remote.api.getAccountTypes() }
        // A model is dropped when its code is null or when toAccountType gives null for it. Codes
        // [A, null, B] therefore yield at most two account types, kept in that order.
        emit(Success(models.mapNotNull { model -> model.code?.let { AccountTypeMapper2.toAccountType(it) } }))
    }) as Flow<Result<List<AccountType>>>
}
