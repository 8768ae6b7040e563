/*
 * Serializable response to a validation email: its status, a professional id type and a
 * subscription contract id.
 */
package com.draririo.ev.msp.api.models.terms

import com.draririo.ev.msp.api.models.ProfessionalIdTypeModel
import com.draririo.ev.msp.api.models.ValidationEmailStatusModel
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class EmployerHostingValidationEmailResponseModel(
    val status: ValidationEmailStatusModel? = null,
    val professionalId : ProfessionalIdTypeModel? = null,
    val subscriptionContractId : String? = null,
)
