// Written from its caller (AdditionalInformationEventHandler, the confirm dialog's positive button) and the screen's events:
// the identity save of the additional-information screen, which exists nowhere in the first commit. The completed identity
// goes to the user (UpdateUser, AccountApi.updateUser); the saved user is cached and the next step is chosen as on the
// account type screen (AccountTypeCollector): with subscriptions on, a type that must subscribe goes to the offers, another
// is offered one; without, the account is done.
package app.viewmodel

import app.main.ErrorMessageMapper
import app.result.Failure
import app.result.Loading
import app.result.Success
import app.ui.event.DisplayLoadingIndicator2
import app.ui.event.NavigateToOfferSelection
import app.ui.event.NavigateToOffersProposals
import app.ui.event.NavigateToSuccess
import app.ui.event.ShowMessage
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.account.UserIdentity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

class IdentityCollectSuspend(private val viewModel: SignUpViewModel3, private val identity: UserIdentity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading results are skipped, so the loader stays on until a final result. Each final
        // result first hides the loader and then posts one outcome.
        viewModel.updateUser.updateUser(identity = identity).collect { result ->
            if (result is Loading) return@collect
            viewModel.pending.value = DisplayLoadingIndicator2(false)
            when (result) {
                is Success<*> -> {
                    // The returned user is saved to the cache before any navigation event is
                    // posted.
                    viewModel.saveUserCache.save(result.value as User)
                    // When enabled is false, the flow ends at NavigateToSuccess without reading
                    // the platform config. Otherwise the first flag emitted for the account type
                    // decides the next screen. For example, enabled with a true flag gives
                    // NavigateToOfferSelection, and a false flag gives NavigateToOffersProposals.
                    viewModel.pending.value = if (!viewModel.enabled) NavigateToSuccess
                        else if (viewModel.platformConfig.observePaymentMeansByType(identity.accountType).first()) NavigateToOfferSelection
                        else NavigateToOffersProposals
                }
                is Failure -> viewModel.pending.value = ShowMessage(ErrorMessageMapper.toMessageResId(result.error))
                else -> {}
            }
        }
    }
}
