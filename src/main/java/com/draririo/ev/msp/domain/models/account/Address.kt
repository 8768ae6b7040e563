// Written from its callers (User serializer, AddressMapper, Customer, address screens; fields as in AddressModel).
package com.draririo.ev.msp.domain.models.account

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    @JvmField val addressLine1: String? = null,
    @JvmField val addressLine2: String? = null,
    @JvmField val addressLine3: String? = null,
    @JvmField val postalCode: String? = null,
    @JvmField val city: String? = null,
    @JvmField val country: String? = null
) : java.io.Serializable
