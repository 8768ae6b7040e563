/*
 * Overall validation states for an order, encoded by kotlinx under each constant's name.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class OrderValidationStatusModel {
    WAITING,
    PROCESSING,
    VALIDATED,
    UNKNOWN;
}
