// Written from its callers (app/flows/TermsLoad reads formatBase64; terms/api/Client.fetchTermsReference returns it).
package com.draririo.ev.msp.api.models.terms

import kotlinx.serialization.Serializable

@Serializable
data class TermsReferenceModel(
    val formatBase64: String? = null,
)
