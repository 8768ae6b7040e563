// Written from its callers (SignUpFragment posts the kept email and password; SignUpFragmentObserver fills the form with them).
package app.ui.event

/**
 * Either value may be null. Not a data class, so equality is by identity.
 */
class PrefillFields(@JvmField val email: String?, @JvmField val password: String?)
