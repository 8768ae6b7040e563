/*
 * Pairs a password with its authentication type for serialization; both fields have no default, so
 * each must be present when decoding.
 */
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

@Serializable
data class UserCredentialsModel(
    val authenticationType: AuthenticationTypeModel,
    val password: String,
)
