// Written from its caller (app/main/ErrorMessageMapper.java: `instanceof OfferOrderFailure` picks dialog_offers_order_not_successful).
package app.error

/** Ordering an offer did not succeed. */
object OfferOrderFailure : Throwable("OFFER_ORDER_FAILURE")
