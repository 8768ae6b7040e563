/*
 * Serializable reservation settings; absent JSON fields default to disallowed with no duration
 * limit.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ReferenceReservationModel(
    val reservationAllowed: Boolean = false,
    val maxReservationDuration: Int? = null
)
