// Written from its callers (SubscriptionPaymentViewModel, PaymentMeanCollector, the subscription payment screen): loading shown or hidden.
package app.ui.event

/**
 * As a data class, two events with the same isLoading compare equal.
 */
data class LoadingEvent3(@JvmField val isLoading: Boolean) : ValidationEvent()
