/*
 * Describes one transaction history entry for kotlinx.serialization, tying together status, type,
 * price, sale channel and token details from sibling models.
 */
package com.draririo.ev.msp.api.models

import com.draririo.ev.msp.api.models.product.PriceModel
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks any key still decodes; dates and duration
 * stay as raw strings.
 */
@Serializable
data class TransactionHistoryModel(
    val consumption: Double? = null,
    val status: TransactionStatusModel? = null,
    val id: String? = null,
    val type: TypeModel? = null,
    val startingDate: String? = null,
    val endingDate: String? = null,
    val price: PriceModel? = null,
    val locationName: String? = null,
    val orderId: String? = null,
    val saleChannel: SaleChannelModel? = null,
    val duration: String? = null,
    val tokenDetails: TokenDetailSubscriptionModel? = null,
    val locationTimeZone: String? = null,
)
