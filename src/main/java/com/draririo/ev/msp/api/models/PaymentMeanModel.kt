/*
 * Serializable record of a user's payment mean; each field defaults to null, so decoding accepts
 * input that lacks any key.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMeanModel(
    val userId: String? = null,
    val id: String? = null,
    val alias: String? = null,
    val expirationDate: String? = null,
    val cardType: CardTypeModel? = null,
    @Serializable(with = PaymentMeanTypeModelSerializerObject::class)
    val type: PaymentMeanTypeModel? = null,
    val documentUrl: String? = null,
    val validity: ValidityStatusModel? = null,
    val pspProvider: PSPProviderTypeModel? = null,
    val defaultMean: Boolean? = null,
    val recurrence: RecurrenceTypeModel? = null
)
