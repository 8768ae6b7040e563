/*
 * Wraps PaymentMeanType's serializer as a no-argument function; each invoke returns
 * `$serializer`.INSTANCE rather than building a new one.
 */
package com.draririo.ev.msp.domain.models

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

object PaymentMeanTypeSerializerSupplier : Function0<KSerializer<PaymentMeanType>> {
    override fun invoke(): KSerializer<PaymentMeanType> {
        return PaymentMeanType.`$serializer`.INSTANCE
    }
}
