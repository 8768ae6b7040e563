/*
 * Serializable vendor record whose optional provider field is encoded through
 * PSPProviderModelSerializerObject.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class VendorModel(
    val id: String? = null,
    val pspProvider: @Serializable(with = PSPProviderModelSerializerObject::class) PSPProviderTypeModel? = null
)
