// Written from its caller (app/main/ErrorMessageMapper.java: `instanceof VoucherFailure` picks fragment_payment_information_voucher_invalid).
package app.error

/** A voucher was refused. */
object VoucherFailure : Throwable("VOUCHER_FAILURE")
