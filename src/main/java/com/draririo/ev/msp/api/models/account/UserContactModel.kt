/*
 * Carries a user's email and telephone number; either may be absent and defaults to null.
 */
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

@Serializable
data class UserContactModel(
    val email: String? = null,
    val telephoneNumber: String? = null
)
