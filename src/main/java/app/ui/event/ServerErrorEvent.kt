// Written from its callers (SubscriptionPaymentViewModel.handleResult, PaymentMandateEventHandler, PaymentRequestSupplier): a server error shown by its message.
package app.ui.event

import androidx.annotation.StringRes

/**
 * Validation event carrying a string resource id. As a data class, two events with the same id
 * compare equal.
 */
data class ServerErrorEvent(@StringRes @JvmField val messageRes: Int) : ValidationEvent()
