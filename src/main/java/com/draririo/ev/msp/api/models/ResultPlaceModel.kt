/*
 * Serializable place result holding a formatted address, geometry and address component list, all
 * optional.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys onto these camelCase properties.
 */
@Serializable
data class ResultPlaceModel(
    @SerialName("formatted_address")
    val formattedAddress: String? = null,
    val geometry: GeometryModel? = null,
    @SerialName("address_components")
    val addressComponents: List<AddressComponentsModel>? = null
)
