// Written from its callers (payment-card and payment-means screens' view models post it; PaymentMeansEventHandler reads isLoading).
package app.ui.event

/**
 * A CardEvent, so equal isLoading values give equal events.
 */
data class LoadingFlag(@JvmField val isLoading: Boolean) : CardEvent()
