// Written from its callers (ModificationCardBankMangoPayFragment / ModificationCardBankFiservFragment: the navigation's
// defaultPayment flag posted on the payment methods' messages; the card-bank loading state).
package state

/** Whether the card being saved is to be the default payment mean (the page's defaultPayment argument). */
class DefaultPaymentState(@JvmField val isDefault: Boolean) : app.ui.event.EditCardEvent()

/**
 * The default-payment flag travels as an EditCardEvent subclass, and SessionViewModel here is just
 * another name for app.ui.event.SessionViewModel.
 */
typealias SessionViewModel = app.ui.event.SessionViewModel
