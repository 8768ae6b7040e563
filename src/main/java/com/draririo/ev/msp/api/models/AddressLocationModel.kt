// Written from its callers (app/mapper/LocationMapper2 reads city, street, streetNumber, country, zipCode).
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null, so a JSON object missing any part of the address
 * still decodes.
 */
@Serializable
data class AddressLocationModel(
    val street: String? = null,
    val streetNumber: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val country: String? = null,
)
