// Written from its callers (PaymentSucceededFunction: Failure(null, PaymentError.INSTANCE) when a card activation did not succeed).
package app.error

/** The card activation did not reach SUCCEEDED. */
object PaymentError : PaymentException("PAYMENT_ERROR")
