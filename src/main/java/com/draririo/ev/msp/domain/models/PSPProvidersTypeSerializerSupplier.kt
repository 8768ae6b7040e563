/*
 * Supplies PSPProvidersType's serializer as a no-argument function; each invoke hands back
 * `$serializer`.INSTANCE without building anything.
 */
package com.draririo.ev.msp.domain.models

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

object PSPProvidersTypeSerializerSupplier : Function0<KSerializer<PSPProvidersType>> {
    override fun invoke(): KSerializer<PSPProvidersType> {
        return PSPProvidersType.`$serializer`.INSTANCE
    }
}
