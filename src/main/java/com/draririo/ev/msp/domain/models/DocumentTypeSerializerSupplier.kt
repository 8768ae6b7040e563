/*
 * Exposes DocumentType's serializer as a no-argument function; invoke returns
 * `$serializer`.INSTANCE and creates nothing.
 */
package com.draririo.ev.msp.domain.models

import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer

object DocumentTypeSerializerSupplier : Function0<KSerializer<DocumentType>> {
    override fun invoke(): KSerializer<DocumentType> {
        return DocumentType.`$serializer`.INSTANCE
    }
}
