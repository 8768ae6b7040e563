// Written from its callers (SignUpFragmentObserver: after the account is created the sign-up screen moves to the check-email screen).
package app.ui.event

/**
 * An object without data, so its type alone triggers the navigation.
 */
object NavigateToCheckEmail
