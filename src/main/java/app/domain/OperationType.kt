// Written from its callers (app/emsp/model/ActivationData default UNKNOWN, UserPurchaseUseCase CIT, ActivationDataMapper by ordinal from OperationTypeModel).
package app.domain

/**
 * It is mapped by ordinal, so reordering these constants changes what the mapper produces.
 */
enum class OperationType {
    PRE_AUTH,
    CIT,
    UNKNOWN
}
