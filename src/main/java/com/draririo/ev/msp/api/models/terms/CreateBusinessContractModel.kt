/*
 * A kotlinx-serializable value pairing a user id with a professional id; both fields are nullable
 * and default to null.
 */
package com.draririo.ev.msp.api.models.terms

import kotlinx.serialization.Serializable

@Serializable
data class CreateBusinessContractModel(
    val userId: String? = null,
    val professionalId: ProfessionalIdModel? = null,
)
