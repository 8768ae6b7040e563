// Written from its callers (app/model/mapper/TermsAcceptanceMapper builds it with eleven values and reads them back).
package com.draririo.ev.msp.api.models.terms

import kotlinx.serialization.Serializable

@Serializable
data class TermsAcceptanceModel(
    val terms: String? = null,
    val version: String? = null,
    val required: Boolean? = null,
    val accepted: Boolean? = null,
    val type: TermsTypeModel? = null,
    val scope: List<TermsScopeModel?>? = null,
    val documentUrl: String? = null,
    val documentName: String? = null,
    val vendorName: String? = null,
    val vendorId: String? = null,
    val date: String? = null,
)
