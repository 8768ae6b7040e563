/*
 * Supplies the kotlinx.serialization serializer for TermsType through a no-argument function
 * object, with one shared provider instance.
 */
package com.draririo.ev.msp.domain.models.terms

import kotlinx.serialization.KSerializer

class TermsTypeSerializerProvider : () -> KSerializer<TermsType> {

    override fun invoke(): KSerializer<TermsType> = TermsType.serializer()

    companion object {
        val instance = TermsTypeSerializerProvider()
    }
}
