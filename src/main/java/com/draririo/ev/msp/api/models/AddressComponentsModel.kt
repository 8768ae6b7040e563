/*
 * Serializable address component that maps the snake_case keys long_name and short_name, plus a
 * types string list; absent keys decode as null.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressComponentsModel(
    @SerialName("long_name")
    val longName: String? = null,
    @SerialName("short_name")
    val shortName: String? = null,
    @SerialName("types")
    val typeModels: List<String>? = null,
)
