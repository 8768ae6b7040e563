// Written from its callers (the PlatformConfigResponse serializer, PlatformConfigFlow's Vendor(vendorId, provider); fields as in VendorModel).
package com.draririo.ev.msp.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class Vendor(
    val id: String,
    val pspProvider: @Serializable(with = PSPProvidersTypeSerializer::class) PSPProvidersType? = null
)
