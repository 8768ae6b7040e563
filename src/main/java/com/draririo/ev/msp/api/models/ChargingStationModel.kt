/*
 * Serializable charging station record whose fields are all optional; missing keys decode as null.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ChargingStationModel(
    val id: String? = null,
    val status: String? = null,
    val evses: List<EvseModel>? = null,
    val vendorId: String? = null,
)
