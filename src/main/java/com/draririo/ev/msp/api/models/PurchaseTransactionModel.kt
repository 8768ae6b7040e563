/*
 * Carries one purchase transaction as a serializable data class. Every property defaults to null,
 * so kotlinx.serialization treats each one as optional and a payload missing any field still
 * decodes.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseTransactionModel(
    val id: String? = null,
    val userId: String? = null,
    val transactionId: String? = null,
    val transactionStatus: TransactionStatusModel? = null,
    val startDate: String? = null,
    val stopDate: String? = null,
    val city: String? = null,
    val evseId: String? = null,
    val locationId: String? = null,
    val locationName: String? = null,
    val evseName: String? = null,
    val consumption: Double? = null,
    val duration: String? = null,
    val valorization: TransactionValorizationModel? = null
)
