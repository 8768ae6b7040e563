// Written from its callers (app/mapper/UserContractMapper and TransactionHistoryMapper read id, serial, rfidTag).
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Identifies a token by id, serial and rfidTag; any of them may be missing and then decodes as
 * null.
 */
@Serializable
data class TokenDetailSubscriptionModel(
    val id: String? = null,
    val serial: String? = null,
    val rfidTag: String? = null,
)
