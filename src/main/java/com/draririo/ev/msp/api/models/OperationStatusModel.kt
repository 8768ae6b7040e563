/*
 * Serializable enum of three operation statuses, encoded by their constant names as written.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class OperationStatusModel {
    SUCCEEDED,
    CREATED,
    FAILED
}
