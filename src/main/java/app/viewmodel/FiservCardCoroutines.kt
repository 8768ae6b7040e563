// Written from their callers (ModificationCardBankFiservFragment.updatePaymentMean launches LoadDetailsCoroutine(viewModel, null)
// in the FiservPaymentViewModel's scope once the card is on paymentData; PaymentResultHandler kind 2 launches
// ConfirmFiservCardCoroutine(viewModel, transactionId, order, null) with the Fiserv form's approved answer). Their results go
// to ProfileBankcardCollector: kind 1 for the form's fields, kind 0 for the saved card.
package app.viewmodel

import app.domain.UpdateOrder
import app.result.Success
import app.sync.PreauthRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The Fiserv hosted form of the card on [viewModel]: the backend signs the pre-authorisation fields that ask Fiserv for a card
 * token (FiservPaymentMeanService.fetchPaymentMeans), and the card's own fields, which are not signed, are added to them.
 */
class LoadDetailsCoroutine(
    private val viewModel: FiservPaymentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The card is read from paymentData when invoke runs, so it must already be set by then.
        // The same card is both sent to the backend and turned into the extra form fields.
        val card = viewModel.paymentData
        // One collector is made and reused for every emission of the flow.
        val done = ProfileBankcardCollector(viewModel, 1)
        // On Success, the signed map is merged with the card's map. When a key is in both maps,
        // the card's value wins, because the right-hand map of + overrides the left. For example,
        // {a=1} + {a=2, b=3} gives {a=2, b=3}. Every other result is forwarded unchanged.
        viewModel.registerPaymentMean.fetchPaymentMeans(card).collect { result ->
            done.emit(
                if (result is Success<*>) Success((result.value as Map<String, String>) + (PreauthRequestBuilder.toCardMap(card) as Map<String, String>))
                else result
            )
        }
    }
}

/**
 * Registers the card that Fiserv tokenised through its form ([order]: the token as cardToken, the scheme's transaction id) as
 * the user's payment mean (FiservPaymentMeanService.updatePaymentMean, AccountApi.registerPaymentMean).
 */
class ConfirmFiservCardCoroutine(
    private val viewModel: FiservPaymentViewModel,
    @Suppress("UNUSED_PARAMETER") transactionId: String,
    private val order: UpdateOrder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every result of the registration, including any result that is not final, goes to
        // collector kind 0 unchanged.
        val done = ProfileBankcardCollector(viewModel, 0)
        // A missing cardToken is sent as an empty string instead of stopping the call. isSaved is
        // read from the view model at the moment of the call.
        viewModel.registerPaymentMean.updatePaymentMean(order.cardToken ?: "", order.schemeTransactionId, viewModel.isSaved)
            .collect { done.emit(it) }
    }
}
