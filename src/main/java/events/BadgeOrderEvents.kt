// Written from their callers (ClickListener kind 24 posts the loading; BadgeOrderJob posts the order's outcome; b_2 kind 27, the
// badge-selection screen, shows them): the events of placing an order paid by a chosen subscription badge.
package events

/** The order is being placed ([messageRes] says so) or has been answered. */
data class LoadingEvent(@JvmField val isLoading: Boolean, @JvmField val messageRes: Int?)

/** The reservation was placed and needs no further payment step. */
object ReservationConfirmed

/** The backend refused the order or could not be reached. */
object ReservationFailed

/** The order needs the payment to be confirmed on the page at [url] (3-D Secure). */
data class OpenPaymentConfirmation(@JvmField val url: String)
