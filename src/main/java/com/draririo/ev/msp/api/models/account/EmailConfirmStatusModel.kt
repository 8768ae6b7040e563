/*
 * Serializable email confirmation states, either still in progress or confirmed.
 */
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

@Serializable
enum class EmailConfirmStatusModel {
    IN_PROGRESS,
    CONFIRMED,
}
