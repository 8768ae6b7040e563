// Written from their caller (app/ui2/PaymentResultHandler kind 4: the mandate page came back with the signed mandate's id,
// launched in the MandateViewModel's scope as new Create/ModifyMandateCoroutine(viewModel, mandateId, null)).
package app.viewmodel

import app.ui.event.MandateLoadingState
import app.ui.event.PaymentSucceeded
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A new mandate was signed: the backend registered it as a payment mean when it was signed, so the screen is done. */
class CreateMandateCoroutine(
    private val viewModel: MandateViewModel,
    private val mandateId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The create path finishes through mandateSigned without any network call.
     */
    override suspend fun invoke(scope: CoroutineScope) = mandateSigned(viewModel)
}

/** A replacing mandate was signed: as for a new one, the signed mandate now stands among the payment means. */
class ModifyMandateCoroutine(
    private val viewModel: MandateViewModel,
    private val mandateId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The modify path ends exactly like the create path, so the screen receives the same two
     * events.
     */
    override suspend fun invoke(scope: CoroutineScope) = mandateSigned(viewModel)
}

@Suppress("UNCHECKED_CAST")
private fun mandateSigned(viewModel: MandateViewModel) {
    // mandateState is cast to a MutableLiveData of Any?, so that events of different types can be
    // set on it.
    val state = viewModel.mandateState as androidx.lifecycle.MutableLiveData<Any?>
    // setValue must run on the main thread, which viewModelScope's default dispatcher provides.
    // The loader is hidden before PaymentSucceeded, so the success event is the last value held.
    state.value = MandateLoadingState(false)
    state.value = PaymentSucceeded
}
