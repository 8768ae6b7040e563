/*
 * Bundles the outcome of placing an order, its card registration and execution details; each field
 * defaults to null, so missing keys decode without error.
 */
package com.draririo.ev.msp.api.models

import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationInfoModel
import kotlinx.serialization.Serializable

@Serializable
data class PlacedOrderModel(
    val order: OrderModel? = null,
    val cardRegistration: BankCardRegistrationInfoModel? = null,
    val executionDetails: RegistrationCardModel? = null
)
