// Written from its callers (UserContractOffer, UserContractMapper and contract filters; constants of UserContractStatusModel plus UNKNOWN).
package app.models

/**
 * UNKNOWN sits last, after the six status constants, whose ordinals run 0 to 5.
 */
enum class ContractStatus {
    ACTIVE,
    PENDING,
    INACTIVE,
    EXPIRED,
    SUSPENDED,
    UNPAID,
    UNKNOWN
}
