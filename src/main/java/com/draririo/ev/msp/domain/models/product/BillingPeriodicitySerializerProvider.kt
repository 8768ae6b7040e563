/*
 * Supplies the kotlinx.serialization serializer for BillingPeriodicity through a no-argument
 * function object, with one shared provider in the companion.
 */
package com.draririo.ev.msp.domain.models.product

import kotlinx.serialization.KSerializer

class BillingPeriodicitySerializerProvider : () -> KSerializer<BillingPeriodicity> {

    override fun invoke(): KSerializer<BillingPeriodicity> = BillingPeriodicity.serializer()

    companion object {
        val instance = BillingPeriodicitySerializerProvider()
    }
}
