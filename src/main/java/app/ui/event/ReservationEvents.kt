// Written from their callers (app/viewmodel/ResultCollector4: the reservation sheet's load and cancel results posted on
// PurchaseViewModel.liveData).
package app.ui.event

import app.domain.ReservationTransaction2

/** The order's reservation is active (or over): the sheet shows it. */
data class ReservationSuccessEvent(@JvmField val reservation: ReservationTransaction2)

/** The reservation is still being set up by the charge point. */
object ReservationPendingEvent

/** The reservation could not be loaded. */
object ReservationFailureEvent

/** The cancellation was refused as a bad request (HTTP 400). */
object BadRequestEvent
