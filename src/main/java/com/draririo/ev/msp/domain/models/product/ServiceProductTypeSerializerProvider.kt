/*
 * Supplies the kotlinx.serialization serializer for ServiceProductType through a no-argument
 * function object, with one shared provider in the companion.
 */
package com.draririo.ev.msp.domain.models.product

import kotlinx.serialization.KSerializer

class ServiceProductTypeSerializerProvider : () -> KSerializer<ServiceProductType> {

    override fun invoke(): KSerializer<ServiceProductType> = ServiceProductType.serializer()

    companion object {
        val instance = ServiceProductTypeSerializerProvider()
    }
}
