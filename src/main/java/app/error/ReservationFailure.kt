// Written from its caller (app/main/ErrorMessageMapper.java: `instanceof ReservationFailure` picks payment_reservation_error_message).
package app.error

/** The payment reservation failed. */
object ReservationFailure : Throwable("RESERVATION_FAILURE")
