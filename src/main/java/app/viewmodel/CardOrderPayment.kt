// Written from its callers (PaymentPageMangopayFragment.bindPurchaseData: PaymentStatusCoroutine(viewModel, isUserConnected,
// chargeRequest, null) launched in the view model's scope; what it ends with goes to PaymentViewModel2.handleRegistrationResult,
// as ResultCollector5 modes 1/2 hand it). The first commit's app/viewmodel/PaymentStatusCoroutine.kt stands for the same step
// through members that exist nowhere (payAsYouGo.execute / preAuthPaymentObserver, resultsEvent) and stays pending.
package app.viewmodel

import app.account.saveBrowserInfoDraft
import app.domain.Order
import app.domain.PlacedOrder
import app.emsp.model.BankCardRegistrationErrorCode
import app.emsp.model.BankCardRegistrationInfo
import app.emsp.model.BankCardToken
import app.error.PaymentException
import app.flows.OrderRepository
import app.flows.RegistrationCardFlow
import app.flows.placeOrderFlow
import app.flows.submitPaymentDetails
import app.payment.PaymentCallback
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.ChargeTransactionRepository
import com.draririo.ev.msp.domain.models.RegistrationCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The card payment of a pay-as-you-go order with MangoPay: places the order (signed in: POST purchases/authenticated-pay-as-you;
 * else the anonymous POST purchases/order/pay_as_you_go), has the card tokenised on the order's card registration page, then
 * hands the token to the order (PUT purchases/{id}/card-registration). The backend answers with the 3-D Secure page to open, or
 * none; a card the tokenizer refuses ends as a PaymentException (the page's payment error message).
 */
class PaymentStatusCoroutine(
    private val viewModel: PaymentViewModel2,
    private val isUserConnected: Boolean,
    private val chargeRequest: PaymentCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The payment runs off the main thread, but its result is handed back in the launching
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // pay() returns errors as a Failure rather than throwing them, so handleRegistrationResult
        // gets a Result for each outcome of the steps.
        viewModel.handleRegistrationResult(withContext(Dispatchers.IO) { pay() })
    }

    /**
     * Every step runs in order: place the order, then tokenise, then hand over the card. Any
     * step's exception jumps to the catch.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun pay(): Result<Pair<Order, RegistrationCard>> = try {
        // No card on the page's payment object: the account's registered card pays (the order's execution details).
        val card = viewModel.paymentObject.bankCard?.takeUnless { viewModel.paymentObject.isBankcardAlreadySaved }
        // card is null when the page's card is already saved, so payWithCard then relies on the
        // order's execution details instead of tokenising.
        val purchases = viewModel.payAsYouGo.purchaseRepository
        // These casts require a ChargeTransactionRepository whose remote data source is an
        // OrderRepository. A ClassCastException is caught below as a Failure.
        val orders = (purchases as ChargeTransactionRepository).remoteDataSource as OrderRepository
        // Signed-in users place the order through saveBrowserInfoDraft; anonymous ones go straight
        // to the order endpoint.
        val placed: PlacedOrder = if (isUserConnected) {
            // Only the first emission is read. A Success gives the placed order, and a Failure
            // rethrows its error, or a PaymentException when it has none. Any other first value,
            // such as Loading, also fails with a PaymentException.
            when (val r = purchases.saveBrowserInfoDraft(chargeRequest).first()) {
                is Success -> r.value
                is Failure -> throw r.error ?: PaymentException(null)
                else -> throw PaymentException(null)
            }
        } else {
            // placeOrderFlow emits into this flow and first() takes the first order. An empty flow
            // makes first() throw NoSuchElementException, which is caught below.
            flow<PlacedOrder> { placeOrderFlow(this, orders, chargeRequest) }.first()
        }
        // The card is kept among the account's means only when the page's "Save this card" switch asks for it.
        Success(Pair(placed.order, payWithCard(viewModel, orders, placed, card, viewModel.paymentObject.isPaymentCardSavedChecked)))
    } catch (e: Throwable) {
        // Every error from any step becomes a Failure with the thrown error, so the page learns of
        // it through handleRegistrationResult.
        Failure(null, e)
    }
}

/**
 * The card of a placed order: tokenised on the order's card registration page, the token handed to the order (PUT
 * purchases/{id}/card-registration), which answers with the 3-D Secure page to open, or none. An order paid with the account's
 * registered card (no [card]; the backend then offers no card registration either): its execution details say what comes next.
 * The card is registered to the account when the backend offers it and [keepCard] (the payer's choice) allows it.
 */
internal suspend fun payWithCard(viewModel: PaymentViewModel2, orders: OrderRepository, placed: PlacedOrder, card: app.domain.BankCard?,
                                 keepCard: Boolean = true): RegistrationCard {
    // Present only when the backend offers a card registration for this order.
    val info = placed.cardRegistration
    // Either missing piece sends the order down the saved-card path.
    if (info == null || card == null) {
        // The execution details double as the returned RegistrationCard, untouched.
        val next = placed.executionDetails
        // Accepted only with a 3-D Secure redirect or an already accepted pre-authorisation. For
        // example, an order with details but neither of those ends in PaymentException("no card
        // registration").
        if (next != null && (next.paymentRedirectUrl != null
                || next.paymentStatus == com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED)) return next
        throw PaymentException("no card registration")
    }
    // The tokenizer answers "data=<token>", or "errorCode=<n>" for a card it refuses.
    val answer = submitPaymentDetails(viewModel.saveBankCardInformation.mangoPayRepository.remoteDataSource, info, card).body()
    // A null body or any answer not starting with "data=" throws, with the raw answer as the
    // exception's message. For example, an "errorCode=..." answer fails while "data=abc" passes.
    if (answer == null || !answer.startsWith("data=")) throw PaymentException(answer)
    // Rebuilds the registration info with the token that follows the prefix, so "data=abc" gives
    // the token "abc". The card is registered only if both the backend's shouldRegisterCard and
    // keepCard are true; true and false give false.
    val withToken = BankCardRegistrationInfo(info.id, info.userId, info.accessKey, info.preregistrationData, info.cardRegistrationUrl,
        BankCardToken(BankCardRegistrationErrorCode.DATA, answer.removePrefix("data="), null, null), info.currency, info.shouldRegisterCard && keepCard)
    // Hands the token to the order under the provider name "MANGOPAY", and first() takes the first
    // RegistrationCard emitted.
    return flow<RegistrationCard> { RegistrationCardFlow(orders, placed, "MANGOPAY", withToken) }.first()
}

/**
 * Written from its caller (app/ui3/PaymentPageSuspendLambda: RequestTokenCoroutine(viewModel, orderId, verificationCode,
 * preAuthorization, null) once the 3-D Secure page gave the pre-authorisation back): confirms the order's pre-authorisation
 * (PUT purchases/{id}/pre-auth). Accepted: the charge's confirmation page (signed in: the user's state; anonymous: the order's
 * id and code); anything else: the 3-D Secure error message. The first commit's RequestTokenCoroutine.kt stands for the same
 * step through members that exist nowhere (createPurchase, tokenEvent) and stays pending.
 */
class RequestTokenCoroutine(
    private val viewModel: PaymentViewModel2,
    private val orderId: String,
    private val verificationCode: String,
    private val preAuthorization: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Posts exactly one outcome event, then hides the loader.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first emitted value is read. Any exception from the call or from first()
        // becomes a Failure, so the outcome below is always posted.
        val result = runCatching { viewModel.preAuthPayment.createPurchase(orderId, verificationCode, preAuthorization).first() }
            .getOrElse { Failure(null, it) }
        // Null unless the first value is a Success holding a PreAuthStatus. Loading, a Failure or
        // another type all give null and take the error branch.
        val status = ((result as? Success<*>)?.value as? app.preauth.PreAuthStatus)?.paymentStatus
        val events = viewModel.eventLiveData
        if (status == com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED) {
            // A null or empty userId counts as anonymous.
            val connected = !viewModel.paymentObject.userId.isNullOrEmpty()
            // Signed-in payers get EmptyState.EMPTY. Anonymous ones get UnconnectedUser with the
            // order id, the verification code and isSubscribed.
            events.value = app.ui.event.GoToChargeConfirmationPage(
                if (connected) app.charging.uimodel.EmptyState.EMPTY
                else app.charging.uimodel.UnconnectedUser(orderId, verificationCode, viewModel.isSubscribed))
        } else {
            events.value = app.ui.event.ErrorMessageIdCardState(com.draririo.ev.msp.slms.R.string.payment_3ds_error_message)
        }
        // Posted last, after either outcome.
        events.value = app.ui.event.DisplayLoadingWithSubtitle(false, null)
    }
}
