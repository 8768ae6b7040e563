// Written from its callers (app/mapper/UserContractMapper reads code, description, as the domain SubEmsp).
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Both code and description are optional strings, each null when its key is absent.
 */
@Serializable
data class SubEmspModel(
    val code: String? = null,
    val description: String? = null,
)
