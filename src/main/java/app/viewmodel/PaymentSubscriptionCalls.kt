// Written from their callers (PaymentPageMangopayFragment.bindSubscriptionData: SubmitOrderCoroutine(productService, viewModel,
// userId, terms, null); PaymentPageSuspendLambda: SubscribeCoroutine(viewModel, transactionId, serviceProduct, reference, null)
// once the 3-D Secure page came back; SubscribeOfferCoroutine: subscribeToAnOffer.subscribe(request) collected by
// SubscribeResultCollector(viewModel, paymentId, 1); FetchPaymentMeanCoroutine: setPaymentMeanToDefault.setDefault(paymentId,
// returnUrl)). The first commit's SubscribeCoroutine.kt stands for the after-3-D-Secure step through members that exist nowhere
// (UserUpdateLambda, PaymentConfigCollector) and stays pending.
package app.viewmodel

import app.account.PurchaseFetchUseCase
import app.account.UserPurchaseUseCase
import app.domain.Order
import app.domain.PaymentObject
import app.domain.PlacedOrder
import app.error.PaymentException
import app.flows.OrderRepository
import app.flows.mapPlacedOrder
import app.main.ErrorMessageMapper
import app.order.ProductOrderRequest
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.ChargeTransactionRepository
import app.sync.FetchContinuation
import app.ui.event.ClearMandate
import app.ui.event.Confirm3DSUrlState
import app.ui.event.DisplayLoadingFlag4
import app.ui.event.DisplayLoadingWithSubtitle
import app.ui.event.ErrorMessageIdCardState
import com.draririo.ev.msp.domain.models.RegistrationCard
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Making a payment mean the default is a customer-initiated purchase with it (as SetDefaultPaymentMeanSuspend does). */
suspend fun UserPurchaseUseCase.setDefault(paymentMeanId: String, returnUrl: String) = submitCitPurchase(paymentMeanId, returnUrl)

/** The service order of [request] (POST purchases/order/service): the placed order, or one Failure. */
suspend fun PurchaseFetchUseCase.subscribe(request: ProductOrderRequest): Flow<Result<PlacedOrder>> =
    withContext(Dispatchers.IO, FetchContinuation(repository as ChargeTransactionRepository, request))

/** The payment object with the placed order's id as its payment reference (what the page reads after 3-D Secure). */
private fun PaymentObject.withPaymentId(id: String) = PaymentObject(bankCard, mandate, terms, isBankcardAlreadySaved, isPaymentCardSavedChecked,
    isSavedCardConsentChecked, isSavedToDefault, cardInformation, product, productService, customer, voucherCode, userId, id, 0)

/** The subscription's order as the view model keeps it for the step after 3-D Secure. */
internal fun PaymentViewModel2.keepOrder(order: Order) {
    // Steps of a subscription payment: placing a service order and registering a new card for it,
    // confirming the pre-authorisation after 3-D Secure, and reading the outcome of a subscription
    // paid with a saved mean. keepOrder is their shared state. It stores the placed order and
    // stamps its id into paymentObject as the payment reference. SubscribeCoroutine later accepts
    // a 3-D Secure return only when that stored order's id equals the reference it receives. Every
    // outcome is posted on eventLiveData, and each path ends with DisplayLoadingFlag4(false).
    placedOrder = order
    // withPaymentId rebuilds the object with every field carried over except the payment id and a
    // last argument of 0.
    paymentObject = paymentObject.withPaymentId(order.id)
}

/**
 * A subscription paid with a new card: places the service order of the product (with the voucher code of the page), has the
 * card tokenised on the order's card registration page and hands the token to the order; the backend answers with the 3-D
 * Secure page of the order's pre-authorisation (PaymentViewModel2.handleRegistrationResult opens it, or goes on when none is
 * needed). A card the tokenizer refuses ends in the payment error message.
 */
class SubmitOrderCoroutine(
    private val product: ServiceProduct,
    private val viewModel: PaymentViewModel2,
    @Suppress("UNUSED_PARAMETER") userId: String,
    private val terms: List<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Loading is shown, the order is placed off the main thread, and the result is handed over;
     * the loading flag is cleared last on every path.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The page's loading with its text, as for a purchase (handleRegistrationResult ends it).
        viewModel.eventLiveData.value = DisplayLoadingWithSubtitle(true, R.string.initialization_order)
        // order() catches every Throwable and returns a Failure, so handleRegistrationResult
        // always runs and the next line always follows.
        viewModel.handleRegistrationResult(withContext(Dispatchers.IO) { order() })
        viewModel.eventLiveData.value = DisplayLoadingFlag4(false)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun order(): Result<Pair<Order, RegistrationCard>> = try {
        // A missing card throws before any order is placed; the catch below reports it as a
        // Failure.
        val card = viewModel.paymentObject.bankCard ?: throw PaymentException("no card")
        // The order repository is reached by casting the subscribe use case's repository and its
        // data source; a repository of another type throws ClassCastException, which is reported
        // as a Failure.
        val orders = (viewModel.subscribeToAnOffer.repository as ChargeTransactionRepository).remoteDataSource as OrderRepository
        // The product is copied with the page's voucher code, and null terms become an empty list.
        // The last argument is 8191 with bit 64 cleared, which is 8127.
        val request = ProductOrderRequest(listOf(ServiceProduct.copy(product, viewModel.paymentObject.voucherCode, null, null, 8191 and 64.inv())),
            (terms ?: emptyList<TermsAcceptance>()) as List<TermsAcceptance>, card.cardType)
        // The placed order is the first value mapPlacedOrder emits; if it emits none, first()
        // throws NoSuchElementException, which becomes a Failure.
        val placed = flow<PlacedOrder> { mapPlacedOrder(orders, request) }.first()
        // The order is kept on the main dispatcher before the card is paid, so it is stored even
        // when the card step then fails.
        withContext(Dispatchers.Main) { viewModel.keepOrder(placed.order) }
        Success(Pair(placed.order, payWithCard(viewModel, orders, placed, card)))
    } catch (e: Throwable) {
        // Every error, including cancellation, reaches handleRegistrationResult as Failure(null,
        // e).
        Failure(null, e)
    }
}

/**
 * After the 3-D Secure page of the subscription's order: confirms the order's pre-authorisation, known by the transaction the
 * page gave back (PUT purchases/{id}/pre-auth with the order's verification code). Accepted: the subscription's confirmation
 * (ClearMandate opens it); anything else: the 3-D Secure error message.
 */
class SubscribeCoroutine(
    private val viewModel: PaymentViewModel2,
    private val transactionId: String,
    @Suppress("UNUSED_PARAMETER") product: ServiceProduct,
    private val reference: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no kept order, or one whose id differs from the reference, the result is null: no
        // confirmation call is made and the 3-D Secure error is shown.
        val order = viewModel.placedOrder?.takeIf { it.id == reference }
        val status = order?.let {
            // A thrown error, an empty flow or a non-PreAuthStatus payload gives a null status,
            // which is treated like a refusal.
            val result = runCatching { viewModel.preAuthPayment.createPurchase(it.id, it.verificationCode, transactionId).first() }.getOrNull()
            ((result as? Success<*>)?.value as? app.preauth.PreAuthStatus)?.paymentStatus
        }
        val events = viewModel.eventLiveData
        events.value = DisplayLoadingFlag4(false)
        // Only PAYMENT_PRE_AUTH_ACCEPTED opens the confirmation; every other status, or none,
        // shows the 3-D Secure error.
        events.value = if (status == PreAuthPaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED) ClearMandate.INSTANCE
        else ErrorMessageIdCardState(R.string.payment_3ds_error_message)
    }
}

/**
 * What a subscription with a saved payment mean ended with (mode 1, the subscribe call of SubscribeOfferCoroutine): the order
 * paid at once opens the subscription's confirmation; one whose pre-authorisation needs 3-D Secure opens its page (the order
 * is kept for the step after it); a failure shows its message.
 */
class SubscribeResultCollector(
    private val viewModel: PaymentViewModel2,
    @Suppress("UNUSED_PARAMETER") paymentId: String,
    @Suppress("UNUSED_PARAMETER") mode: Int,
) : FlowCollector<Result<PlacedOrder>> {
    override suspend fun emit(value: Result<PlacedOrder>) {
        val events = viewModel.eventLiveData
        when (value) {
            is Success -> {
                val placed = value.value
                // The order is kept before any event is posted, so SubscribeCoroutine can match
                // its reference after the 3-D Secure page.
                viewModel.keepOrder(placed.order)
                val redirect = placed.executionDetails?.paymentRedirectUrl
                // A payment redirect URL in the execution details means 3-D Secure is needed. No
                // details or no URL means the order is paid, and the confirmation opens.
                events.value = if (redirect != null) Confirm3DSUrlState(redirect) else ClearMandate.INSTANCE
            }
            is Failure -> events.value = ErrorMessageIdCardState(ErrorMessageMapper.toMessageResId(value.error))
            else -> {}
        }
        // This is posted after every emission, including Loading ones, which post nothing else.
        events.value = DisplayLoadingFlag4(false)
    }
}
