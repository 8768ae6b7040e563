// Written from its callers (ResultCollector6 mode 2 posts it on the payment-means screen when a payment mean was set as default).
package app.ui.event

/**
 * A CardEvent object with no data, matched by identity.
 */
object PaymentSucceeded : CardEvent()
