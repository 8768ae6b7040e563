// Written from its caller (app/account/PriceFlowMapper: a placed order whose status is FAILED, and one that brings no Fiserv
// payment form to open).
package app.error

/** The order was placed but failed. */
object OrderFailedError : Exception("the order failed")

/** The placed order brought no payment form (no Fiserv form fields). */
object MissingPaymentDetailsError : Exception("the order has no payment details")
