/*
 * Supplies the kotlinx.serialization serializer for DocumentStatus through a no-argument function
 * object, with one shared provider in the companion.
 */
package com.draririo.ev.msp.domain.models.document

import kotlinx.serialization.KSerializer

class DocumentStatusSerializerProvider : () -> KSerializer<DocumentStatus> {

    override fun invoke(): KSerializer<DocumentStatus> = DocumentStatus.serializer()

    companion object {
        val instance = DocumentStatusSerializerProvider()
    }
}
