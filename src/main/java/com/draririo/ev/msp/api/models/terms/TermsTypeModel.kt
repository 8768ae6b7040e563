/*
 * Lists the kinds of terms document as a serializable enum.
 */
package com.draririo.ev.msp.api.models.terms

import kotlinx.serialization.Serializable

@Serializable
enum class TermsTypeModel {
    CGUV, PERSONAL_DATA, LEGAL_MENTION, ACCESSIBILITY_CHARTER, TERMS_USE_WEB_APP
}
