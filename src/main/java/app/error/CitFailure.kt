// Written from its caller (app/main/ErrorMessageMapper.java: `instanceof CitFailure` picks cit_error).
package app.error

/** A customer-initiated transaction (CIT) failed. */
object CitFailure : Throwable("CIT_FAILURE")
