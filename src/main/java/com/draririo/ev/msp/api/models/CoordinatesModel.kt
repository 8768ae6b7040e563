/*
 * Serializable latitude/longitude pair; both default to null, so absent fields decode as null.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class CoordinatesModel (
    val latitude: Double? = null,
    val longitude: Double? = null
)
