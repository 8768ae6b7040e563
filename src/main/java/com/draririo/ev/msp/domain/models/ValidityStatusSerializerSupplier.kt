/*
 * Supplies ValidityStatus's serializer as a no-argument function; each invoke reads
 * `$serializer`.INSTANCE and creates nothing new.
 */
package com.draririo.ev.msp.domain.models

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

object ValidityStatusSerializerSupplier : Function0<KSerializer<ValidityStatus>> {
    override fun invoke(): KSerializer<ValidityStatus> {
        return ValidityStatus.`$serializer`.INSTANCE
    }
}
