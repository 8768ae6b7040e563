/*
 * Serializable record of three optional strings, each defaulting to null when missing from input.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class IbanMandateInformationModel(
    val iban: String? = null,
    val bic: String? = null,
    val returnUrl:String? = null,
)
