/*
 * Serializable two-state validity flag for API models: VALID or INVALID.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class ValidityStatusModel {
    VALID, INVALID
}
