// Written from its callers (InitPaymentCoroutine and PaymentResultHandler post it on PaymentMeansViewModel3.state while
// the payment means load).
package app.ui.event

/**
 * A data class, so equal isLoading values compare equal; it extends no event base.
 */
data class PaymentMeansLoadingState(@JvmField val isLoading: Boolean)
