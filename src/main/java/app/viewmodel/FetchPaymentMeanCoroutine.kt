/*
 * Asks the payment view model's default-payment use case to make the given payment mean the
 * default, passing a fixed redirect URI, and feeds each emitted result to a ResultCollector5 bound
 * to the same view model.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class FetchPaymentMeanCoroutine(
    private val state: PaymentViewModel2,
    private val paymentId: String,
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form (PaymentPageMangopayFragment: new FetchPaymentMeanCoroutine(viewModel, id, null)). */
    constructor(state: PaymentViewModel2, paymentId: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(state, paymentId)

    public override suspend fun invoke(p1: CoroutineScope) {
        val defaultFlow = this.state.setPaymentMeanToDefault.setDefault(this.paymentId, "app://redirect.example")
        val collector = ResultCollector5(this.state, 4)
        // collect suspends this coroutine until the flow completes, so the collector sees the
        // results in the order they are emitted.
        defaultFlow.collect(collector)
    }
}
