// Written from its caller (FragmentEventHandler kind 9, the reservation sheet's handler): the sheet's events under the names that handler
// reads, joined to the events PurchaseViewModel posts (app/ui/event), and the sheet binding's parts under the handler's names.
package app.ui3

import app.binding3.ProgressBinding
import app.domain.ReservationTransaction2
import app.ui.event.ActionSucceeded
import app.ui.event.BadRequestEvent
import app.ui.event.DisplayCancelButton
import app.ui.event.DisplayErrorMessageById2
import app.ui.event.ReservationSuccessEvent

/**
 * Gives the reservation sheet's handler its own names for the purchase events and for the sheet
 * binding's views, as aliases and one-line getters. It also adds three events of its own: show a
 * location, fetch the transaction and close. The base event is Any, so the handler tells events
 * apart only by type checks. The two objects are singletons matched by identity, and the location
 * event compares equal by its id.
 */
typealias PurchaseReservationEvent = Any
typealias PurchaseReservationLoaded = ReservationSuccessEvent
typealias PurchaseReservationCancelAvailable = DisplayCancelButton
typealias PurchaseReservationCancelled = ActionSucceeded
typealias PurchaseReservationCancelInvalid = BadRequestEvent
typealias PurchaseReservationError = DisplayErrorMessageById2

/** Show the location [locationId] on the map (the sheet closes). */
data class PurchaseReservationViewLocation(@JvmField val locationId: String?)
/** The reservation became a charge: the map fetches the transaction (the sheet closes). */
object PurchaseReservationFetchTransaction
/** Close the sheet. */
object PurchaseReservationDismiss

val DisplayErrorMessageById2.messageId: Int? get() = errorMessageId
val ReservationTransaction2.title: String? get() = locationName
val ReservationTransaction2.subtitle: String? get() = evseName
/** Minutes left of the reservation. */
val ReservationTransaction2.remainingTime: Long get() = leftTime
/**
 * progressPercent is passed through as it is; no range is enforced here.
 */
val ReservationTransaction2.progress: Int get() = progressPercent

/**
 * Each handler name maps to a differently named view of ProgressBinding, and the pairing, not the
 * names, decides where each text lands. For example, the title goes into detailText and the
 * subtitle into textView.
 */
val ProgressBinding.fragmentPurchaseReservation get() = subtitleText
val ProgressBinding.fragmentPurchaseReservationTitle get() = detailText
val ProgressBinding.fragmentPurchaseReservationSubtitle get() = textView
val ProgressBinding.fragmentPurchaseReservationTime get() = messageText
val ProgressBinding.fragmentPurchaseReservationProgressBar get() = progressBar
val ProgressBinding.fragmentPurchaseReservationButtonCancel get() = actionButton
