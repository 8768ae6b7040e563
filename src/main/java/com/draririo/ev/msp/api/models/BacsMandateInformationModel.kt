/*
 * Serializable record carrying accountNumber, sortCode and returnUrl, all required strings.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class BacsMandateInformationModel(
    val accountNumber: String,
    val sortCode: String,
    val returnUrl: String
)
