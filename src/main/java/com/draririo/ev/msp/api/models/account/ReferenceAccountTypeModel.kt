/*
 * Serializable wrapper around an optional account type code, which becomes null when the field is
 * missing.
 */
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

@Serializable
data class ReferenceAccountTypeModel(
    val code: AccountTypeModel? = null,
)
