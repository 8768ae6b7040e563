/*
 * A serializable wrapper around a nullable list of hosting network entries; the list stays null
 * when absent.
 */
package com.draririo.ev.msp.api.models.terms

import kotlinx.serialization.Serializable

@Serializable
data class EmployerHostingContractListModel(
    val contracts: List<EmployerHostingNetworkModel>? = null
)
