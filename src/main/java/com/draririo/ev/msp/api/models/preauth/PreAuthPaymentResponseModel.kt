/*
 * Carries a pre-authorization payment response, where both fields default to null so either may be
 * missing when decoded.
 */
package com.draririo.ev.msp.api.models.preauth

import com.draririo.ev.msp.api.models.OrderStatusModel
import kotlinx.serialization.Serializable

@Serializable
data class PreAuthPaymentResponseModel(
    val paymentStatus: PreAuthPaymentStatusModel? = null,
    val status: OrderStatusModel? = null
)
