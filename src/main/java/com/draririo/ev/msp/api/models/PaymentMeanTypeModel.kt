/*
 * Enumerates payment mean types, serialized by PaymentMeanTypeModelSerializerObject instead of the
 * default enum serializer.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable(with = PaymentMeanTypeModelSerializerObject::class)
enum class PaymentMeanTypeModel {
    CARD, SEPA, BANK_TRANSFER, GB
}
