/*
 * Serializable voucher check result; each field defaults to null, so omitted keys still decode.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class VoucherCheckModel(
    val productKey: String? = null,
    val voucherId: String? = null,
    val isCodeValid: Boolean? = null
)
