/*
 * Serializable payload of four nullable strings, each defaulting to null.
 */
package com.draririo.ev.msp.api.models.terms

import kotlinx.serialization.Serializable

/**
 * With no SerialName set, the JSON keys are the property names exactly as written.
 */
@Serializable
data class BusinessValidationEmailModel(
    val professionnalIdValue: String? = null,
    val userId: String? = null,
    val subscriptionContractId: String? = null,
    val verifiationCode: String? = null,
)
