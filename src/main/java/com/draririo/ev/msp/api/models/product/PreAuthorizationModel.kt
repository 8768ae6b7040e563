/*
 * Serializable amount with currency; only currency has a null default, amount has none.
 */
package com.draririo.ev.msp.api.models.product

import kotlinx.serialization.Serializable

@Serializable
data class PreAuthorizationModel(
    val amount: Double?,
    val currency: CurrencyModel?= null
)
