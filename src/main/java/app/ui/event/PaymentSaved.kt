// Written from its callers (PaymentViewModel posts PaymentSaved on resultLiveData once the payment mean is saved; the BACS page handler reacts with onPaymentMeanSaved).
package app.ui.event

/**
 * A StatusEvent object: one instance with no data.
 */
object PaymentSaved : StatusEvent()
