/*
 * Payment service providers an order can use; PSPProviderModelSerializerObject, not the default
 * by-name encoding, decides their serialized form.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable(with = PSPProviderModelSerializerObject::class)
enum class PSPProviderTypeModel {
    MANGOPAY,
    FISERV
}
