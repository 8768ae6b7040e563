// Written from its caller (app/main/ErrorMessageMapper.java: `instanceof ThreeDsFailure` picks payment_3ds_error_message).
package app.error

/** 3-D Secure authentication failed. */
object ThreeDsFailure : Throwable("THREE_DS_FAILURE")
