// Written from their callers (app/ui3/PaymentMeanSubscriptionSelectionFragment2.submitPayment, CredentialsSubmitter, PairSubmitter):
// the subscription mandate page's loads, as the coroutine blocks the page launches in the view model's scope.
package app.viewmodel

import app.account.PurchaseUseCase
import app.domain.VoucherCheck
import app.result.Success
import app.ui.event.ValidationEvent
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.slms.R
import events.ShowVoucherError
import events.ShowVoucherValidIcon
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** SEPA page: the user's registered SEPA mandate, if any (PaymentMeanCollector mode 1). */
class UserTermsCoroutine(private val viewModel: SubscriptionPaymentViewModel, private val user: User, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to loadRegisteredMandate, which keeps only the first SEPA mean of the user and
     * hands it to PaymentMeanCollector in mode 1.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadRegisteredMandate(user, PaymentMeanType.SEPA, 1)
}

/** BACS page: the user's registered BACS mandate, if any (PaymentMeanCollector mode 0). */
class UserLoadCoroutine(private val viewModel: SubscriptionPaymentViewModel, private val user: User, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The same lookup as the SEPA block, but filtered on PaymentMeanType.GB and handled in mode 0.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadRegisteredMandate(user, PaymentMeanType.GB, 0)
}

/** Both pages: the service terms of the offer (serviceTermsCoroutine, PaymentMeanCollector mode 2). */
class ServiceTermsCoroutine(private val viewModel: SubscriptionPaymentViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.serviceTermsCoroutine()
}

/**
 * Collects every emission of the user's payment means. On Success the list is narrowed to its
 * first entry of the given type, so the collector gets Success(null) when the list is null, empty
 * or has no such type. Any other result passes unchanged. Example: means of types CARD then SEPA,
 * asked for SEPA, give Success(the SEPA mean).
 */
internal suspend fun SubscriptionPaymentViewModel.loadRegisteredMandate(user: User, type: PaymentMeanType, mode: Int) {
    // One collector is created per load and reused for every emission of the flow.
    val collector = PaymentMeanCollector(this, mode)
    fetchPaymentMeans.fetchUserPaymentMeans(user.id).collect { result ->
        collector.handleResult(if (result is Success) Success(result.value?.firstOrNull { it.type == type }) else result)
    }
}

/** The voucher check under the name CredentialsSubmitter calls. */
internal suspend fun PurchaseUseCase.submitPurchase(voucherCheck: VoucherCheck) = invoke(voucherCheck)

/**
 * Kind 0: the voucher check of [value] (true: the code is kept and marked valid; false: the voucher error).
 * Kind 1: the acceptance of the term named [value] (the view model's common result handling).
 */
class ValueResultCollector(private val owner: SubscriptionPaymentViewModel, private val value: String?, private val kind: Int) : FlowCollector<Any?> {
    // The parameter shadows the constructor's value: value is the emitted result, while this.value
    // is the voucher code being checked.
    override suspend fun emit(value: Any?) {
        val state = owner.stateLiveData
        // Kind is fixed per instance, so one collector handles only voucher checks or only term
        // acceptances.
        if (kind == 0) {
            // Only a Boolean true counts as valid. False, null or any other emission takes the
            // error branch and clears the stored code.
            if (value == true) {
                owner.voucherCode = this.value
                state.value = ShowVoucherValidIcon
            } else {
                owner.voucherCode = null
                state.value = ShowVoucherError(R.string.fragment_payment_information_voucher_invalid)
            }
        } else {
            // An emission that is already a Result is handled as is. Anything else, null included,
            // is wrapped in Success, which resets the voucher state.
            SubscriptionPaymentViewModel.handleResult(owner, value as? app.result.Result<*> ?: Success(value))
        }
    }
}

/**
 * The mandate page came back with the signed mandate [mandateId] (ThreeDsPaymentSuspend): the offer is subscribed with the
 * accepted terms; success is posted as PaymentSucceeded (the page opens its success screen), a failure as the server's message.
 */
class SaveServiceCoroutine(
    private val viewModel: SubscriptionPaymentViewModel,
    private val mandateId: String,
    private val product: com.draririo.ev.msp.domain.models.product.ServiceProduct,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The acceptances are copied into a new list before the call, so later changes to
        // termsHandler do not alter this order.
        val terms = viewModel.termsHandler.termsAcceptances?.toList() ?: emptyList()
        val flow = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            SubscriptionPaymentViewModel.subscribeToOffer(viewModel, product, terms, c)
        } as kotlinx.coroutines.flow.Flow<*>
        flow.collect { result ->
            val state = viewModel.stateLiveData
            // On Success, loading is cleared before MandateSubscribed is posted. A Failure goes
            // through handleResult, which also clears loading and posts the mapped message. Other
            // emissions are ignored.
            when (result) {
                is Success<*> -> { state.value = app.ui.event.LoadingEvent3(false); state.value = app.ui.event.MandateSubscribed }
                is app.result.Failure -> SubscriptionPaymentViewModel.handleResult(viewModel, result)
                else -> {}
            }
        }
    }
}
