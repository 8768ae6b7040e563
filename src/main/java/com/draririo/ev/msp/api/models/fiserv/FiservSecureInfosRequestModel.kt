/*
 * Serializable holder for a string-to-string map of parameters to hash, null by default.
 */
package com.draririo.ev.msp.api.models.fiserv

import kotlinx.serialization.Serializable

@Serializable
data class FiservSecureInfosRequestModel(
    val paramsToHash: Map<String, String>? = null,
)
