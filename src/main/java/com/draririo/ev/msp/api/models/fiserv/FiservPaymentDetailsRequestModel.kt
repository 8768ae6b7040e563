/*
 * Serializable request body whose single field nests the secure infos and defaults to null.
 */
package com.draririo.ev.msp.api.models.fiserv

import kotlinx.serialization.Serializable

@Serializable
data class FiservPaymentDetailsRequestModel(
    val secureInfos: FiservSecureInfosRequestModel? = null,
)
