// Written from its caller (app/main/ErrorMessageMapper.java: `instanceof OrderFailure` picks order_failed_error_text).
package app.error

/** An order failed. */
object OrderFailure : Throwable("ORDER_FAILURE")
