/*
 * Serializable request body for an order, bundling customer, products, accepted terms, the 3DS
 * return URL, browser and card details.
 */
package com.draririo.ev.msp.api.models.product

import com.draririo.ev.msp.api.models.CardTypeModel
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoded payload may omit any of them.
 */
@Serializable
data class ProductOrderPayAsYouModel(
    val customer: CustomerModel? = null,
    val products: List<ProductModel>? = null,
    val terms: List<TermsAcceptanceModel>? = null,
    val return3DSUrl: String? = null,
    val browserInfo: BrowserInfoModel? = null,
    val cardType: CardTypeModel? = null,
    val fiservSecureInfos: FiservSecureInfosModel? = null,
    val anonymizeCharge : Boolean? = null,
)
