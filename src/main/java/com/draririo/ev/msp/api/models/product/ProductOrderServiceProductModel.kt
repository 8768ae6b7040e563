/*
 * Serializable request body for ordering service products, with terms and an optional card type.
 */
package com.draririo.ev.msp.api.models.product

import com.draririo.ev.msp.api.models.CardTypeModel
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel
import kotlinx.serialization.Serializable

/**
 * products and terms have no defaults, so decoding fails when either is missing.
 */
@Serializable
data class ProductOrderServiceProductModel(
    val products: List<ServiceProductModel>,
    val terms: List<TermsAcceptanceModel>,
    val cardType: CardTypeModel? = null,
)
