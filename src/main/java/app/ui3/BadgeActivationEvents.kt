// Written from their caller (FragmentEventHandler kind 14, the badge activation screen): what activating a badge shows.
package app.ui3

/**
 * Sealed parent of the badge activation events, so a when over them can be exhaustive without an
 * else branch.
 */
sealed class BadgeActivationEvent

/** The request runs: the buttons are hidden and the loader shown. */
data class BadgeActivationLoading(val isLoading: Boolean) : BadgeActivationEvent()

/** The badge is now tied to the subscription: the success page opens. */
object BadgeActivationDone : BadgeActivationEvent()

/** The backend refused the badge number; [messageId] says why. */
data class BadgeActivationError(val messageId: Int?) : BadgeActivationEvent()
