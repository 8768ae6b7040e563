/*
 * Serializable professional id made of a type and a string value, each null when absent from the
 * input.
 */
package com.draririo.ev.msp.api.models.terms

import com.draririo.ev.msp.api.models.ProfessionalIdTypeModel
import kotlinx.serialization.Serializable

@Serializable
data class ProfessionalIdModel(
    val type: ProfessionalIdTypeModel? = null,
    val value: String? = null,
)
