/*
 * Serializable wrapper for a nullable map of parameters meant for hashing.
 */
package com.draririo.ev.msp.api.models.product

import kotlinx.serialization.Serializable

@Serializable
data class FiservSecureInfosModel(
    val paramsToHash: Map<String, String>? = null
)
