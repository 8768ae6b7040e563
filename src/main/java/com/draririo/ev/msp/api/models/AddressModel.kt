// Written from its callers (app/mapper/AddressMapper, OrderMapper, UserModel, CustomerModel); the 7th field's name is unknown.
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * All seven fields are nullable with null defaults, so partial addresses decode. country and
 * countryCode are separate strings, and neither is derived from the other.
 */
@Serializable
data class AddressModel(
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
)
