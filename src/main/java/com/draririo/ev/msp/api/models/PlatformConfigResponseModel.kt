/*
 * Holds platform configuration lists, each nullable and defaulting to null when its key is absent.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Items in acceptedPaymentMeanTypes may themselves be null, so readers must handle null entries.
 */
@Serializable
data class PlatformConfigResponseModel(
    val marketingCodes: List<MarketingCodeModel>? = null,
    val acceptedPaymentMeanTypes: List<PaymentMeanTypeModel?>? = null,
    val vendors: List<VendorModel>? = null,
    val accountTypes: List<AccountTypeConfigModel>? = null
)
