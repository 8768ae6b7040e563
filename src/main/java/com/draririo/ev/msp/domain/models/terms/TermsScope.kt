// Written from its callers (TermsAcceptance serializer, TermsScopeSerializerProvider, terms flows and view models).
package com.draririo.ev.msp.domain.models.terms

import kotlinx.serialization.Serializable

@Serializable
enum class TermsScope {
    ACCOUNT,
    SERVICE,
    PAYGO,
    PAYGO_ANONYMOUS
}
