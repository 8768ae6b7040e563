// Written from its callers (CardInformation, PaymentMean, recurrence mappers; constants of RecurrenceTypeModel).
package app.domain

/**
 * Six constants with no data, matching the model's constants; declaration order sets their
 * ordinals from 0 to 5.
 */
enum class RecurrenceType {
    CREATED,
    AUTHENTICATION_NEEDED,
    IN_PROGRESS,
    ENDED,
    MISSING,
    UNKNOWN
}
