/*
 * Holds a payment-mean registration for an account as a kotlinx-serializable value.
 */
package com.draririo.ev.msp.api.models.bankcard

import com.draririo.ev.msp.api.models.PaymentMeanTypeModel
import com.draririo.ev.msp.api.models.PaymentMeanTypeModelSerializerObject
import kotlinx.serialization.Serializable

/**
 * paymentType goes through a custom serializer and may be null; schemeTransactionId alone has a
 * default, so decoding accepts input without it.
 */
@Serializable
data class PaymentMeanRegistrationModel(
    val accountId: String,
    val fiservToken: String,
    @Serializable(with = PaymentMeanTypeModelSerializerObject::class)
    val paymentType: PaymentMeanTypeModel?,
    val schemeTransactionId: String? = null
)
