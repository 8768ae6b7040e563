// Written from its caller (app/main/ErrorMessageMapper.java: `instanceof UnsupportedPaymentMeansFailure` picks fragment_payment_information_unsupported_payment_means_type_error).
package app.error

/** The payment means type is not supported. */
object UnsupportedPaymentMeansFailure : Throwable("UNSUPPORTED_PAYMENT_MEANS_FAILURE")
