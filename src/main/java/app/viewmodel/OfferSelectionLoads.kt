// Written from their caller (OfferSelectionFragment: `new SubscriptionStatusSuspend(viewModel, null)` when its view is made,
// `new AccountSetupCoroutine(viewModel, null)` in onContentReady, i.e. on retry), launched in the view model's scope: the
// offers of the account type (GET products/services) posted to the screen as the FilterEvent family its handler
// (FragmentEventHandler kind 3) shows.
package app.viewmodel

import app.account.loadActiveItems
import app.charging.uimodel.ServiceProductUiModel
import app.main.ErrorMessageMapper
import app.result.Failure
import app.result.Success
import app.ui.event.DisplayOffers
import app.ui.event.ErrorMessageIdDisplayState
import app.ui.event.ShowLoadingFlagState
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.Continuation

/** The page title (as OfferTitleSuspend), then the offers (as [AccountSetupCoroutine]). */
class SubscriptionStatusSuspend(
    private val viewModel: ActionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The title step runs to completion before the offers step starts, because both run one
        // after the other in the same coroutine.
        OfferTitleSuspend(viewModel, null).invokeSuspend(Unit)
        AccountSetupCoroutine(viewModel, null).invoke(scope)
    }
}

/**
 * The account type is the view model's, else the signed-in user's (PERSONAL without a session). Posts DisplayOffers with
 * the products, or ErrorMessageIdDisplayState with the message of the failure; ShowLoadingFlagState(false) last on every path.
 */
class AccountSetupCoroutine(
    private val viewModel: ActionViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loader is shown before the account type is resolved, so the session lookup happens
        // under it too.
        viewModel.errorState.value = ShowLoadingFlagState(true)
        // For example, a null accountType with a session whose identity has type X gives X. A
        // session load that throws, is empty or is a Failure falls back to PERSONAL.
        val type = viewModel.accountType
            ?: (runCatching { viewModel.accountUseCase.loadSession().firstOrNull() }.getOrNull() as? Success)?.value?.identity?.accountType
            ?: AccountType.PERSONAL
        // An exception from the load becomes Failure(null, it). An empty flow gives null, and the
        // else branch below treats null as an error.
        val products = runCatching { viewModel.fetchServiceProduct.repository.loadActiveItems(type, "").firstOrNull() }
            .getOrElse { Failure(null, it) }
        // A Failure with no error, and any result that is neither Success nor Failure (including
        // null or Loading), both post the message for a plain IllegalStateException.
        when (products) {
            is Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                val list = products.value as List<ServiceProduct>
                // Each product is wrapped in a ServiceProductUiModel and copied into an ArrayList.
                // An empty list still posts DisplayOffers, with no items in it.
                viewModel.errorState.value = DisplayOffers(ArrayList(list.map { ServiceProductUiModel(it) }))
            }
            is Failure -> viewModel.errorState.value = ErrorMessageIdDisplayState(ErrorMessageMapper.toMessageResId(products.error ?: IllegalStateException()))
            else -> viewModel.errorState.value = ErrorMessageIdDisplayState(ErrorMessageMapper.toMessageResId(IllegalStateException()))
        }
        // The loader is hidden after the outcome on every branch, so the offers or the error are
        // always posted before it.
        viewModel.errorState.value = ShowLoadingFlagState(false)
    }
}
