// Written from its caller (ModificationCardBankFiservFragment.updatePaymentMean posts FiservLoadingState(true) on the
// FiservPaymentViewModel's state before the form's fields are loaded).
package state

/** The Fiserv card page's loading state. */
class FiservLoadingState(@JvmField val isLoading: Boolean) : app.ui.event.PurchaseScreenEvent()
