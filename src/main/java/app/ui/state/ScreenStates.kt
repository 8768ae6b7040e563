// Written from their callers: the screen states that the view models' collectors post (PaymentMeanValidator, InitialLoad,
// UserRouting, PostLoad, ListLoader) and the screens' handlers read.
package app.ui.state

/** The payment-mean screen is busy or not. */
data class PaymentMeanLoading(@JvmField val isLoading: Boolean)

/** A message (string resource) about the payment means. */
data class PaymentMeanMessage(@JvmField val messageId: Int)

/** Open the card registration of the payment service provider that has its own page (LyfPay). */
object StartPspCardAddition

/** Open the app's card registration. */
object StartCardAddition

/** The user's profile has to be completed before a payment mean is added. */
object CompleteProfileRequired

/** The screen has what it needs and can show itself. */
object Ready

/**
 * Busy flag of the profile load. As a data class, two states with the same flag compare equal.
 */
data class ProfileLoading(@JvmField val isLoading: Boolean)

/**
 * Same shape as ProfileLoading but a distinct type, so a handler that branches on type keeps the
 * sign-in flag apart from the profile flag.
 */
data class AuthLoading(@JvmField val isLoading: Boolean)

/** Go back to the purchase that asked for the sign-in. */
object ReturnToPurchase

/** Go back to the page that asked for the sign-in, with the product chosen there (or null). */
data class ReturnToPreviousPage(@JvmField val product: Any?)
