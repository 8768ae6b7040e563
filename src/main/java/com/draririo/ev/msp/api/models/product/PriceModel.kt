/*
 * Serializable price: amount and currency, each nullable and defaulting to null when absent.
 */
package com.draririo.ev.msp.api.models.product

import kotlinx.serialization.Serializable

@Serializable
data class PriceModel(
    val amount: Double? = null,
    val currency: CurrencyModel? = null
)
