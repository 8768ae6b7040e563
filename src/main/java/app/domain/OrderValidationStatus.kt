// Written from its callers (Order.validationStatus from OrderMapper, OrderValidationAssets.status from PagingMediator).
package app.domain

/**
 * Seven constants with no data; declaration order sets the ordinals, from AWAITING at 0 to UNKNOWN
 * at 6.
 */
enum class OrderValidationStatus {
    AWAITING,
    WAITING_VALIDATION,
    PROCESSING,
    UNREADABLE,
    INVALID,
    VALIDATED,
    UNKNOWN
}
