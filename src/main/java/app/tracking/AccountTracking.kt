// Written from its callers (PaymentMeanSubscriptionSelectionFragment2.submitPayment): the sign-up tracking event of a subscription.
package app.tracking

/**
 * Holds a single value, so SIGN_UP is the only action callers can report.
 */
enum class AuthAction { SIGN_UP }

/**
 * Sealed with two object cases, so a when over personal and company needs no else branch.
 */
sealed class AccountAction
object PersonalAccountAction : AccountAction()
object CompanyAccountAction : AccountAction()
