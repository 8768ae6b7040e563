/*
 * Supplies the kotlinx.serialization serializer for TermsScope through a no-argument function
 * object, with one shared provider instance.
 */
package com.draririo.ev.msp.domain.models.terms

import kotlinx.serialization.KSerializer

class TermsScopeSerializerProvider : () -> KSerializer<TermsScope> {

    override fun invoke(): KSerializer<TermsScope> = TermsScope.serializer()

    companion object {
        val instance = TermsScopeSerializerProvider()
    }
}
