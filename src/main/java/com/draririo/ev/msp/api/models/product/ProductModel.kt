/*
 * Holds one product record as a kotlinx.serialization data class; every field is nullable and
 * defaults to null, so a decoded record may lack any key.
 */
package com.draririo.ev.msp.api.models.product

import kotlinx.serialization.Serializable

/**
 * isBadgeIncluded and badgeIncluded are separate properties, each read from its own serialized
 * key, and connectorId is a Double while evseId is an Int.
 */
@Serializable
data class ProductModel(
    val description: String? = null,
    val price: PriceModel? = null,
    val productKey: String? = null,
    val name: String? = null,
    val type: ProductTypeModel? = null,
    val chargePointId: String? = null,
    val connectorId: Double? = null,
    val priceDescriptions: List<String>? = null,
    val isBadgeIncluded: Boolean? = null,
    val subscriptionProfile: String? = null,
    val badgeIncluded: Boolean? = null,
    val evseId: Int? = null,
    val tokenId: String? = null,
    val msFormatedTime: String? = null,
    val tokenDetail: TokenDetailProductModel? = null,
    val preAuthorization: PreAuthorizationModel? = null,
    val costDescriptionLink: String? = null
)
