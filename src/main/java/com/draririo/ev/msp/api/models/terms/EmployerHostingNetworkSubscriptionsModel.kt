/*
 * Serializable wrapper for a list of subscription contracts, which is empty when the key is
 * absent.
 */
package com.draririo.ev.msp.api.models.terms

import kotlinx.serialization.Serializable

@Serializable
data class EmployerHostingNetworkSubscriptionsModel(
    val subscriptionContracts: List<EmployerHostingNetworkModel> = emptyList(),
)
