// Written from their caller (com/draririo/ev/msp/fragments/PaymentBacsPageFragment.X0): the BACS subscription page's three paths,
// as the coroutine blocks it launches in PaymentViewModel's scope. Results go to resultLiveData (FragmentEventHandler kind 5).
package app.viewmodel

import app.result.Failure
import app.result.Success
import app.main.ErrorMessageMapper
import app.ui.event.Confirm3DSLinkState
import app.ui.event.DisplayErrorMessageAlert
import app.ui.event.DisplayLoadingSpinner
import app.ui.event.PaymentSaved
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** No registered BACS mandate yet: the typed account number and sort code are registered (POST accounts/{id}/mandates/bacs); its signing page opens. */
class ProcessListCoroutine(private val viewModel: PaymentViewModel, private val terms: List<*>?, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Collects until the mandate flow completes, posting once per final result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only Success and Failure post anything. Any other value, such as Loading, returns from
        // the lambda before the spinner line, so the spinner stays until a final result. A Success
        // value that is not a String makes the cast throw.
        viewModel.saveBacsMandate.updateContact(viewModel.selectedOffer, "https://redirect.example").collect { result ->
            viewModel.resultLiveData.value = when (result) {
                is Success<*> -> Confirm3DSLinkState(result.value as String)
                is Failure -> DisplayErrorMessageAlert(ErrorMessageMapper.toMessageResId(result.error))
                else -> return@collect
            }
            // Runs after each Success or Failure, never after a skipped value.
            viewModel.resultLiveData.value = DisplayLoadingSpinner(false)
        }
    }
}

/** A registered BACS mandate was chosen: it becomes the default mean, then the offer is subscribed. */
class ServiceProductFlowCollector(
    private val viewModel: PaymentViewModel, private val paymentId: String, private val product: ServiceProduct, private val terms: List<*>?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both steps run in sequence inside one coroutine: the subscription starts only after the
     * default change succeeds.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A Success runs the subscription. Any other value goes to postSubscribed, which for a
        // value that is neither Success nor Failure only hides the spinner.
        viewModel.setPaymentMeanToDefault.fetchUserItem(paymentId).collect { result ->
            if (result is Success<*>) viewModel.subscribe(product, terms) else viewModel.postSubscribed(result)
        }
    }
}

/** The registered mandate is already the default one: the offer is subscribed with a copy of the terms. */
class ServiceProductSyncCollector(
    private val viewModel: PaymentViewModel, private val product: ServiceProduct, private val terms: List<*>?, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Skips the default-mean step and goes straight to subscribe with the terms as given.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.subscribe(product, terms)
}

/**
 * A null terms list becomes an empty one. The list is cast unchecked to List<Any> and the result
 * to Flow<Any?>, and every value it emits goes through postSubscribed.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun PaymentViewModel.subscribe(product: ServiceProduct, terms: List<*>?) =
    (subscribeToOffer(product, (terms ?: emptyList<Any>()) as List<Any>) as Flow<Any?>).collect { postSubscribed(it) }

/** Subscribed: PaymentSaved (the page opens its success screen); refused: the server's message; the spinner goes either way. */
internal fun PaymentViewModel.postSubscribed(result: Any?) {
    // Only Success and Failure post a result; any other value falls through to the spinner line.
    when (result) {
        is Success<*> -> resultLiveData.value = PaymentSaved
        is Failure -> resultLiveData.value = DisplayErrorMessageAlert(ErrorMessageMapper.toMessageResId(result.error))
    }
    // Posted after every value, so a Loading emission also hides the spinner.
    resultLiveData.value = DisplayLoadingSpinner(false)
}
