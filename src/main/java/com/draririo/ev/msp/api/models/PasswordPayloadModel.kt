/*
 * Serializable payload carrying a new password; it defaults to null when the key is absent.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class PasswordPayloadModel(
    val newPassword: String? = null
)
