/*
 * Carries a customer's payment card identifier, which defaults to null when absent.
 */
package com.draririo.ev.msp.api.models.bankcard

import kotlinx.serialization.Serializable

@Serializable
data class EmspCustomerPaymentInfoModel(
    val cardId: String? = null,
)
