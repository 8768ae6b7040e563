/*
 * Wraps CardType's serializer in a no-argument function; invoke returns `$serializer`.INSTANCE and
 * builds nothing.
 */
package com.draririo.ev.msp.domain.models

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

object CardTypeSerializerSupplier : Function0<KSerializer<CardType>> {
    override fun invoke(): KSerializer<CardType> {
        return CardType.`$serializer`.INSTANCE
    }
}
