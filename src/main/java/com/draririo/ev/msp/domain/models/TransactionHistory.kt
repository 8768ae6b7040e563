/*
 * Holds one past transaction. Every field is nullable and defaults to null, so a key missing from
 * the input decodes to null. The file-level UseSerializers sends Price and TokenDetailSubscription
 * fields through PriceSerializer and TokenDetailSubscriptionSerializer.
 */
@file:UseSerializers(PriceSerializer::class, TokenDetailSubscriptionSerializer::class)

package com.draririo.ev.msp.domain.models

import com.draririo.ev.msp.domain.models.product.Price
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
data class TransactionHistory(
    val consumption: Double? = null,
    val status: TransactionStatus? = null,
    val id: String? = null,
    val type: Type? = null,
    @Contextual val startingDate: Date? = null,
    val endingDate: String? = null,
    val price: Price? = null,
    val locationName: String? = null,
    val startingDateConverted: String? = null,
    val endingDateConverted: String? = null,
    val orderId: String? = null,
    val transformedConsumption: Float? = null,
    val tokenDetails: TokenDetailSubscription? = null,
    val locationTimeZone: String? = null
) : java.io.Serializable
