// Written from its callers (BankCardToken and the bank-card registration mappers; value is the key BankCardRegistrationInfoMapper reads before "=" and writes back).
package app.emsp.model

/**
 * Each constant carries the key string that a registration answer uses for it; the value, not the
 * constant name, is what gets read and written.
 */
enum class BankCardRegistrationErrorCode(@JvmField val value: String) {
    DATA("data"),
    ERROR_CODE("errorCode"),
    // The first commit names no key for UNKNOWN; it is written back under this one.
    UNKNOWN("unknown")
}
