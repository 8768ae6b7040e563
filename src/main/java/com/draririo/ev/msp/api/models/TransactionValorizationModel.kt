/*
 * A serializable price record with currency and valorization date; each field may be absent and
 * defaults to null.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class TransactionValorizationModel(
    val taxedPrice: Double? = null, val currency: String? = null, val valorizationDate: String? = null
)
