/*
 * Serializable pair of optional coordinates; each field defaults to null when absent from input.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class LocationPlaceModel(
    val lat: Double? = null,
    val lng: Double? = null
)
