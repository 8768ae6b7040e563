/*
 * Supplies DeliveryStatus's serializer as a no-argument function; each invoke reads the existing
 * `$serializer`.INSTANCE field.
 */
package com.draririo.ev.msp.domain.models

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

object DeliveryStatusSerializerSupplier : Function0<KSerializer<DeliveryStatus>> {
    override fun invoke(): KSerializer<DeliveryStatus> {
        return DeliveryStatus.`$serializer`.INSTANCE
    }
}
