// Written from its callers (view models and state handlers check `error is PaymentException` to show the payment message instead of the server-error mapping).
package app.error

/** A payment that the payment provider refused or did not complete. */
open class PaymentException(message: String? = null) : Exception(message)
