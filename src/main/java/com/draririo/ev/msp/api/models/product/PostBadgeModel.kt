/*
 * Serializable pairing of badge serial and service contract id, both defaulting to null.
 */
package com.draririo.ev.msp.api.models.product

import kotlinx.serialization.Serializable

@Serializable
data class PostBadgeModel(
    val badgeSerial: String? = null,
    val serviceContractId: String? = null
)
