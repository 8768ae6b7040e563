/*
 * Serializable holder for an optional token, which becomes null when the field is absent.
 */
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

@Serializable
data class FCMModel(
    val token: String? = null,
)
