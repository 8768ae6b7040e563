/*
 * Serializable holder for an optional string-to-string map that stays null when the input omits
 * it.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class FiservGeneratedHmacModel(
    val paramsWithHashExtended: Map<String, String>? = null,
)
