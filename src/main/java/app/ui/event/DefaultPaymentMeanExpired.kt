// Written from its callers (ResultCollector6 mode 0 posts it on the payment-means screen when the default payment mean is not valid).
package app.ui.event

/**
 * A data-free CardEvent singleton; its arrival alone is the message.
 */
object DefaultPaymentMeanExpired : CardEvent()
