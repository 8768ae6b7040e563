// Written from its callers (TermsAcceptance serializer, TermsTypeSerializerProvider, TermsAdapter, TransformingCollector).
package com.draririo.ev.msp.domain.models.terms

import kotlinx.serialization.Serializable

@Serializable
enum class TermsType {
    CGUV,
    PERSONAL_DATA,
    LEGAL_MENTION,
    ACCESSIBILITY_CHARTER,
    TERMS_USE_WEB_APP
}
