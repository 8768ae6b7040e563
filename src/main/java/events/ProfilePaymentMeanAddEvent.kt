// Written from its callers (the add-payment-mean screen: PaymentMeanValidator and PaymentMeansViewModel3.onPaymentMeanResult post these on
// PaymentMeansViewModel3.state; ProfilePaymentMeanAddEventHandler kind 1 shows the loading, the message or the next page).
package events

/** An event of the add-payment-mean screen. */
abstract class ProfilePaymentMeanAddEvent

/**
 * A data class, so two events with the same isLoading value compare equal.
 */
data class LoadingStateChanged(@JvmField val isLoading: Boolean) : ProfilePaymentMeanAddEvent()

/**
 * Carries an Int, not text. Like LoadingStateChanged, equal values compare equal.
 */
data class ShowErrorMessage(@JvmField val message: Int) : ProfilePaymentMeanAddEvent()

/** A card is added through the MangoPay card page. */
object NavigateToMangoPayModification : ProfilePaymentMeanAddEvent()

/** A card is added through the page of the user's other card provider (Fiserv form). */
object NavigateToFiservModification : ProfilePaymentMeanAddEvent()

/**
 * Like the MangoPay and Fiserv objects, a data-free singleton. Only its type tells the handler
 * which page to open.
 */
object NavigateToSepaModification : ProfilePaymentMeanAddEvent()

/**
 * The BACS counterpart of the SEPA event above, and another data-free singleton.
 */
object NavigateToBacsModification : ProfilePaymentMeanAddEvent()
