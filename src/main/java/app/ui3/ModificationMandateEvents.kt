// Written from their callers (app/ui3/FragmentEventHandler kinds 1 and 2, the mandate screens' state stream,
// ProfileModificationBaseFragment's navArgs and the view model's default-payment event).
package app.ui3

/** The SEPA screen reads its arguments through this name; the generated class is ModificationSepaFragmentArgs. */
typealias ProfileModificationSepaFragmentArgs = ModificationSepaFragmentArgs

/**
 * Two sealed event families, one for the SEPA mandate screen and one for the BACS screen. Each
 * family has a loading flag, an optional message resource id and an untyped result. Because each
 * base is sealed, a `when` over one family can cover every case without an else branch, and a SEPA
 * event never matches a BACS branch.
 */
sealed class ModificationSepaEvent
data class ModificationSepaLoading(val isLoading: Boolean) : ModificationSepaEvent()
/**
 * A null messageId carries no resource id, so a reader must check for null before it resolves a
 * string.
 */
data class ModificationSepaError(val messageId: Int?) : ModificationSepaEvent()
/** The mandate's signing page address (the backend's redirectUrl). */
data class ModificationSepaResult(val result: Any?) : ModificationSepaEvent()

/**
 * The BACS family mirrors the SEPA one member for member but has its own sealed base, so each
 * screen matches only its own events.
 */
sealed class ModificationBacsEvent
data class ModificationBacsLoading(val isLoading: Boolean) : ModificationBacsEvent()
data class ModificationBacsError(val messageId: Int?) : ModificationBacsEvent()
/**
 * result is typed Any?, so the reader casts it to the type it expects.
 */
data class ModificationBacsResult(val result: Any?) : ModificationBacsEvent()
