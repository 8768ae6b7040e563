/*
 * Serializable token details whose four string fields default to null, so JSON lacking any key
 * still decodes.
 */
package com.draririo.ev.msp.api.models.product

import kotlinx.serialization.Serializable

@Serializable
data class TokenDetailProductModel(
    val tokenId: String? = null,
    val badgeId: String? = null,
    val serial: String? = null,
    val type: String? = null
)
