// Written from its callers (SubmitBusinessContract, BusinessContractInteractor, ValidateEmployerHostingEmail; field names as in CreateBusinessContractModel).
package com.draririo.ev.msp.domain.models

data class CreateBusinessContract(
    val userId: String? = null,
    val professionalId: ProfessionalId? = null
)
