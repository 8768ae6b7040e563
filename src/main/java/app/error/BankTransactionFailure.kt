// Written from its caller (app/main/ErrorMessageMapper.java: `instanceof BankTransactionFailure` picks bank_transaction_initialization_error).
package app.error

/** The bank transaction could not be started. */
object BankTransactionFailure : Throwable("BANK_TRANSACTION_FAILURE")
