// Written from its callers (app/emsp/model/ActivationData, OperationStatusSwitch; constants of OperationStatusModel plus UNKNOWN).
package app.domain

/**
 * The names mirror the model's constants, and UNKNOWN is the added value.
 */
enum class OperationStatus {
    SUCCEEDED,
    CREATED,
    FAILED,
    UNKNOWN
}
