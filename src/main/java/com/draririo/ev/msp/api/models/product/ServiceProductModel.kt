/*
 * Describes one service product as a serializable value, with optional price, billing and sub-EMSP
 * choices.
 */
package com.draririo.ev.msp.api.models.product

import com.draririo.ev.msp.api.models.SubEmspModel
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that lacks any field; flags default to
 * false.
 */
@Serializable
data class ServiceProductModel(
    val name: String? = null,
    val description: String? = null,
    val price: PriceModel? = null,
    val badgeIncluded: Boolean = false,
    val type: ServiceProductTypeModel? = null,
    val productKey: String? = null,
    val voucherCode: String? = null,
    val subscriptionProfile: String? = null,
    val billingPeriodicity: BillingPeriodicityModel? = null,
    val subEmspList: List<SubEmspModel?>? = null,
    val selectedSubEmsp: String? = null,
    val validationRequired: Boolean = false,
)
