// Written from its callers (ServiceProduct, ServiceProductTypeSerializerProvider, ProductOrderCall; constants of ServiceProductTypeModel plus UNKNOWN).
package com.draririo.ev.msp.domain.models.product

import kotlinx.serialization.Serializable

@Serializable
enum class ServiceProductType {
    SERVICE,
    CHARGE,
    RESERVATION,
    PAY_AS_YOU_GO,
    UNKNOWN
}
