// Written from its callers (SignUpFragmentObserver opens the term document's address).
package app.ui.event

/**
 * Not a data class, so two events with the same url are not equal.
 */
class OpenUrlEvent(@JvmField val url: String)
