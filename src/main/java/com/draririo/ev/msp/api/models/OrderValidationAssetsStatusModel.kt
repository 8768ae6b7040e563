/*
 * Review outcomes for a single uploaded validation asset, encoded by constant name.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class OrderValidationAssetsStatusModel {
    WAITING_VALIDATION,
    UNREADABLE,
    INVALID,
    VALIDATED,
    UNKNOWN
}
