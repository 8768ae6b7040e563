/*
 * Order update payload; transaction id, status and card token all default to null.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateOrderModel(
    val ipgTransactionId: String? = null,
    val transactionStatus: String? = null,
    val cardToken: String? = null
)
