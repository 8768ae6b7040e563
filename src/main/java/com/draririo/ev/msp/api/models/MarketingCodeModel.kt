/*
 * Serializable pair of optional code and description strings, each defaulting to null.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class MarketingCodeModel(
    val code: String? = null,
    val description: String? = null
)
