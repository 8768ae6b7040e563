// Written from its caller (PaymentPageFiservFragment.bindPurchaseData: SaveChargingRequestContinuation(viewModel, product,
// customer, paymentObject, bankCard, null) launched in PayAsYouGoViewModel's scope). The first commit's
// app/viewmodel/SaveChargingRequestContinuation.kt stands for the same step through members that exist nowhere
// (PaymentViewModel.paymentMeansRepository.saveCard/pay, PaymentMeanRequest) and stays pending.
package app.viewmodel

import app.domain.BankCard
import app.domain.PaymentObject
import app.main.ErrorMessageMapper
import app.models.Customer
import app.payment.PaymentCallback
import app.result.Failure
import app.result.Success
import app.ui3.FiservPaymentError
import app.ui3.FiservPaymentForm
import com.draririo.ev.msp.domain.models.product.Product
import events.DisplayLoadingResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * The card payment of a pay-as-you-go order with Fiserv: places the order with the card's pre-authorisation parameters
 * (PaymentMeanUseCase.createPurchase); the backend answers with the signed fields of the Fiserv hosted form, which the page
 * opens in the payment web view. A failure posts its message.
 */
class SaveChargingRequestContinuation(
    private val viewModel: PayAsYouGoViewModel,
    private val product: Product,
    private val customer: Customer,
    private val paymentObject: PaymentObject,
    private val bankCard: BankCard?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The request is built from the single product, the customer, and the terms cast to a
        // TermsAcceptance list (null stays null). It also takes the card's type when a card is
        // given, plus the save-card choice. The fixed address and number are passed as they stand.
        val callback = PaymentCallback(customer, listOf(product), paymentObject.terms as List<com.draririo.ev.msp.domain.models.terms.TermsAcceptance>?, "app://app.example", bankCard?.cardType,
            paymentObject.isPaymentCardSavedChecked, 80)
        val result = try {
            // first() takes only the first emission and stops collecting. That first result alone
            // decides what the page shows.
            viewModel.payAsYouGo.createPurchase(callback, bankCard).first()
        } catch (e: Throwable) {
            // Any throwable becomes Failure(null, e), and so does the NoSuchElementException that
            // first() throws on an empty flow. The steps below therefore always run.
            Failure(null, e)
        }
        // The loader is hidden before the outcome on every path, including a caught exception.
        viewModel.pending.setValue(DisplayLoadingResource(false, null))
        // A Success carries the form's signed fields as a string map for the web view. A Failure
        // is mapped to a message resource. Any other first result, such as Loading, leaves the
        // page with only the loader hidden.
        when (result) {
            is Success<*> -> viewModel.pending.setValue(FiservPaymentForm(result.value as Map<String, String>))
            is Failure -> viewModel.pending.setValue(FiservPaymentError(ErrorMessageMapper.toMessageResId(result.error)))
            else -> {}
        }
    }
}

/**
 * Written from its caller (PaymentResultHandler kind 6: PaymentProcessSuspend(viewModel, orderId, order, null) launched in
 * PayAsYouGoViewModel's scope once the Fiserv form handed back its answer): hands the form's answer to the order (PUT
 * purchases/{id}/pay-as-you-go, PaymentMeanUseCase.fetchDetails, which wants the order pre-authorised) and posts what it ended
 * with for the page (FragmentEventHandler kind 7: success page, or the message).
 */
class PaymentProcessSuspend(
    private val viewModel: PayAsYouGoViewModel,
    private val orderId: String,
    private val order: app.domain.UpdateOrder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the purchase step, this class posts its own loader, with the
        // initialization_payment text, before the call.
        viewModel.pending.setValue(app.ui3.FiservPaymentLoading(true, com.draririo.ev.msp.slms.R.string.initialization_payment))
        val result = try {
            // Only the first emission of the update is read, in the same way as the purchase step.
            viewModel.payAsYouGo.fetchDetails(orderId, order).first()
        } catch (e: Throwable) {
            // An exception, or an empty flow, is turned into a Failure, so a result is always
            // posted.
            Failure(null, e)
        }
        // The result is posted whole in one event, whether it is a success, a failure or a caught
        // exception. No separate event to hide the loader is posted here.
        viewModel.pending.setValue(app.ui3.FiservPaymentResult(result))
    }
}
