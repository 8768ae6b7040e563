// Written from their caller (app/viewmodel/flow/StateFlowCollector.kt): the errors its payment, order, reservation and terms branches report.
package app.domain.error

/**
 * Exceptions with fixed messages: each object is one shared instance whose stack trace is captured
 * on first access, and callers match it by identity or type. ReservationExpiredException alone is
 * a class, so each throw creates a fresh instance with its own trace.
 */
object MissingPaymentInfoError : Exception("missing payment information")
object NoPaymentMeanError : Exception("no payment mean")
object NoPaymentMeanTypeError : Exception("no payment mean type configured")
object NotDeliveryCardError : Exception("the card is not a delivery card")
object PaymentNotValidatedError : Exception("the payment is not validated")
class ReservationExpiredException : Exception("the reservation has expired")
object ReservationUnavailableError : Exception("the reservation is unavailable")
object TermsNotAcceptedError : Exception("the terms are not accepted")
