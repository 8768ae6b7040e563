/*
 * Describes one asset attached to an order's validation, with its review status; every field is
 * nullable and defaults to null, so JSON lacking a key still decodes.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class OrderValidationAssetsModel(
    val id: String? = null,
    val name: String? = null,
    val status: OrderValidationAssetsStatusModel? = null,
    val uploadDate: String? = null,
    val validationDate: String? = null
)
