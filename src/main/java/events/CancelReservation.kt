// Written from its callers (app/ui3/ReservationCancelAction posts it on PurchaseViewModel.purchaseFlow; ReservationEventCollector reads it).
package events

/** The user asked to cancel the reservation [id] (the order id of the reservation the sheet shows). */
data class CancelReservation(@JvmField val id: String)
