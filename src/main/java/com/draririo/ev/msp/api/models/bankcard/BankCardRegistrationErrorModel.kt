/*
 * Serializable holder of three optional strings, each null when its key is absent.
 */
package com.draririo.ev.msp.api.models.bankcard

import kotlinx.serialization.Serializable

@Serializable
data class BankCardRegistrationErrorModel(
    val httpMessage: String? = null,
    val httpCode: String? = null,
    val tokenizationError: String? = null
)
