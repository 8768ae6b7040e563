// Written from its caller (PaymentPageFiservFragment.bindPurchaseData: loading on with R.string.initialization_order, or off).
package events

import app.ui3.FiservPaymentLoading

/**
 * Adds nothing to FiservPaymentLoading. Both arguments go straight to its constructor, and message
 * may be null.
 */
class DisplayLoadingResource(isLoading: Boolean, message: Int?) : FiservPaymentLoading(isLoading, message)
