// Written from its callers (SignUpFragment.checkboxChange posts it; SignUpFragmentObserver refreshes that terms row): a term's box changed.
package app.ui.event

/**
 * index is the changed term row's position; this is not a data class, so equality is identity.
 */
class CheckboxChanged(@JvmField val index: Int)
