// Written from its callers (BankCardToken and the bank-card registration mappers).
package app.emsp.model

enum class BankCardRegistrationErrorCode {
    DATA,
    ERROR_CODE,
    UNKNOWN
}
