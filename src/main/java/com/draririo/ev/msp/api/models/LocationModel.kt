/*
 * Describes one charging location, nesting its address, coordinates and ChargingStationModel list.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to null, or to 0 for locationMaxPower.
 */
@Serializable
data class LocationModel(
    val id: String? = null,
    val name: String? = null,
    val status: String? = null,
    val address: AddressLocationModel? = null,
    val coordinates: CoordinatesModel? = null,
    val chargingStations: List<ChargingStationModel>? = null,
    val locationMaxPower: Int = 0,
    val vendorId: String? = null,
    val cpoId: String? = null,
)
